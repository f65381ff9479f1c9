// Stand-in for NeoForge (getEntity() is an Entity, for Java 17).
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.Event;

public abstract class LivingDamageEvent extends Event {
	public static class Post extends LivingDamageEvent {
		private final LivingEntity entity;
		private final DamageSource source;
		private final float damage;
		public Post(LivingEntity entity, DamageSource source, float damage) { this.entity = entity; this.source = source; this.damage = damage; }
		public Entity getEntity() { return entity; }
		public DamageSource getSource() { return source; }
		/**
		 * Gives the raw amount hurt was passed, not damage after reductions.
		 */
		public float getNewDamage() { return damage; }
	}
}
