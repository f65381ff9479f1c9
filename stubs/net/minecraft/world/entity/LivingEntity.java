// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	private float health = 20;
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	public InteractionHand swingingArm;
	protected LivingEntity(Level level, float height) { super(level, height); }
	public void tick() { tickCount++; if (invulnerableTime > 0) invulnerableTime--; effects.values().removeIf(e -> !e.tick(this)); }
	public float getHealth() { return health; }
	/**
	 * Health is capped at 20 here, not at the max-health attribute as in Minecraft.
	 */
	public void heal(float amount) { if (!isDeadOrDying()) health = Math.min(20, health + amount); }
	public boolean isDeadOrDying() { return health <= 0; }
	public boolean hurt(DamageSource source, float amount) {
		// Any remaining invulnerableTime blocks damage here, and armor is never applied; Minecraft
		// sets 20 ticks, lets a bigger hit through after 10, and reduces damage by armor.
		if (level().isClientSide() || isDeadOrDying() || invulnerableTime > 0) return false;
		// Handlers cannot change the amount here, unlike NeoForge's setAmount.
		if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount)).isCanceled()) return false;
		invulnerableTime = 10;
		health = Math.max(0, health - amount);
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount));
		Entity attacker = source.getDirectEntity();
		if (attacker != null) knockback(0.4, attacker.getX() - getX(), attacker.getZ() - getZ());
		// Canceling this death event has no effect here.
		if (isDeadOrDying()) NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
		return true;
	}
	public void knockback(double strength, double x, double z) {
		if (NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this, (float) strength, x, z)).isCanceled()) return;
		strength *= 1 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
		Vec3 old = getDeltaMovement(), push = new Vec3(x, 0, z).normalize().scale(strength);
		if (strength > 0) setDeltaMovement(old.x / 2 - push.x, onGround() ? Math.min(0.4, old.y / 2 + strength) : old.y, old.z / 2 - push.z);
	}
	/**
	 * Replaces any existing effect, where Minecraft merges the two.
	 */
	public boolean addEffect(MobEffectInstance effect) { return effects.put(effect.getEffect(), effect) == null; }
	public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
	public double getAttributeBaseValue(Holder<Attribute> attribute) { return attribute.value().getDefaultValue(); }
	public double getAttributeValue(Holder<Attribute> attribute) {
		double value = getAttributeBaseValue(attribute);
		// Sums only main-hand modifier amounts, with no operations or other slots.
		for (ItemAttributeModifiers.Entry entry : getMainHandItem().getAttributeModifiers().modifiers())
			if (entry.attribute() == attribute && entry.slot() == EquipmentSlotGroup.MAINHAND) value += entry.modifier().amount();
		return value;
	}
	public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
	public boolean onClimbable() { return false; }
	public void swing(InteractionHand hand) { swingingArm = hand; }
}
