// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
	public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute(1.0));
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = Holder.direct(new Attribute(0.0));
}
