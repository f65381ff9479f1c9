// Stand-in for Minecraft (no Mixin runtime here).
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
	public boolean riding;
}
