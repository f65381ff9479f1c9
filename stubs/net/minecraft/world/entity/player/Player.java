// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private Pose forcedPose;
	protected Player(Level level) { super(level, 1.8F); }
	public Pose getForcedPose() { return forcedPose; }
	public void setForcedPose(Pose pose) { forcedPose = pose; }
	public Pose getPose() { return forcedPose != null ? forcedPose : Pose.STANDING; }
	public double entityInteractionRange() { return 3; }
	public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
	/**
	 * Deals only the attack-damage attribute, without Minecraft's cooldown, crits, enchantments or
	 * knockback.
	 */
	public void attack(Entity target) {
		if (target instanceof LivingEntity living && target.isAttackable())
			living.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
	}
}
