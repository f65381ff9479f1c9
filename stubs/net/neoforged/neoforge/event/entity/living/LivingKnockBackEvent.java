// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingKnockBackEvent extends LivingEvent implements ICancellableEvent {
	/**
	 * Strength and direction are dropped here.
	 */
	public LivingKnockBackEvent(LivingEntity entity, float strength, double ratioX, double ratioZ) { super(entity, null); }
}
