// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingIncomingDamageEvent extends LivingEvent implements ICancellableEvent {
	/**
	 * The amount is dropped here, so it cannot be read or set.
	 */
	public LivingIncomingDamageEvent(LivingEntity entity, DamageSource source, float amount) { super(entity, source); }
}
