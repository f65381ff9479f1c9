// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
	public Holder<MobEffect> getEffect() { return effect; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }
	public boolean tick(LivingEntity entity) {
		// Only regeneration acts here; Minecraft also runs the ticks of other effects.
		if (effect == MobEffects.REGENERATION && duration % Math.max(1, 50 >> amplifier) == 0) entity.heal(1);
		return --duration > 0;
	}
}
