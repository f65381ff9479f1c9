// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = Holder.direct(new MobEffect());
	public static final Holder<MobEffect> REGENERATION = Holder.direct(new MobEffect());
	public static final Holder<MobEffect> BLINDNESS = Holder.direct(new MobEffect());
}
