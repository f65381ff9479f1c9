/*
 * Runs an off-hand attack on the server for a target entity id sent by the client. The off-hand
 * item is categorized first: an empty hand does nothing, and any other item swings and plays a
 * category sound. A per-player tick cooldown then decides whether the swing may deal damage. A
 * target that passes the checks takes damage built from the player's base attack plus the item's
 * main-hand attack modifiers, possibly a critical bonus, then gets a hit sound, a slash particle
 * for weapons, and light knockback.
 */
package cn.lanvovik.immersivecombat.combat;

import cn.lanvovik.immersivecombat.combat.WeaponCategoryHelper.WeaponCategory;
import cn.lanvovik.immersivecombat.particle.SlashParticleOptions;
import cn.lanvovik.immersivecombat.sound.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public class DualWieldHandler {

    /**
     * Stores, per player UUID, the server tick of the last off-hand swing that passed the
     * cooldown. The map is static, so it is shared by all players on the server.
     */
    private static final Map<UUID, Integer> lastOffhandAttackTick = new HashMap<>();
    /**
     * Used both as the minimum gap between accepted swings and as the time to reach full charge.
     */
    private static final int CHARGE_TICKS = 10;
    private static final float MIN_CHARGE_MULTIPLIER = 0.5f;
    private static final float FULL_CHARGE_MULTIPLIER = 1.0f;

    public static void handleOffhandAttack(Player player, int targetEntityId) {
        // On a client-side player this returns at once, so everything below runs only on the
        // server.
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        Level level = player.level();
        // Uses the server's tick counter, which is the same for every player, so the stored ticks
        // can be compared directly.
        int currentTick = serverPlayer.server.getTickCount();

        // Validate offhand weapon FIRST, before any animation/sound
        ItemStack offhand = player.getOffhandItem();
        WeaponCategory category = WeaponCategoryHelper.categorize(offhand);

        if (category == WeaponCategory.EMPTY) {
            return;
        }

        // Trigger the offhand swing animation now that we know the hand is not empty
        player.swing(InteractionHand.OFF_HAND);

        // Play offhand swing sound (category-specific), no pitch randomization
        SoundEvent swingSound;
        // BLADE and OTHER both fall through to the blade swing sound.
        if (category == WeaponCategory.AXE) {
            swingSound = ModSounds.SWING_METAL_AXE.get();
        } else if (category == WeaponCategory.TOOL) {
            swingSound = ModSounds.SWING_TOOL.get();
        } else {
            swingSound = ModSounds.SWING_METAL_BLADE.get();
        }
        // A null player argument sends the sound to all nearby players, including the one who
        // swung.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), swingSound, player.getSoundSource(), 1.0F, 1.0F);

        UUID uuid = player.getUUID();

        // Simple cooldown check
        Integer lastTick = lastOffhandAttackTick.get(uuid);
        // The cooldown check comes after the swing and sound, so a swing it rejects still animates
        // and makes noise but deals no damage.
        int ticksSinceLastAttack;
        if (lastTick != null) {
            ticksSinceLastAttack = currentTick - lastTick;
            if (ticksSinceLastAttack < CHARGE_TICKS) {
                return;
            }
        } else {
            // A player with no recorded swing counts as fully charged.
            ticksSinceLastAttack = CHARGE_TICKS;
        }
        // The tick is saved before the target is checked, so a swing at empty air also restarts
        // the cooldown.
        lastOffhandAttackTick.put(uuid, currentTick);

        // Find target entity
        if (targetEntityId < 0) {
            // No target - swing only
            return;
        }
        // getEntity returns null for an unknown id, and the instanceof test below then rejects it.
        Entity target = level.getEntity(targetEntityId);
        if (!(target instanceof LivingEntity livingTarget)) return;
        if (!target.isAttackable() || target.skipAttackInteraction(player)) return;
        // Applies the player's own interaction reach to the id the client sent.
        if (player.distanceTo(target) > player.entityInteractionRange()) return;

        // Compute charge percentage
        float chargeProgress = Math.min(ticksSinceLastAttack / (float) CHARGE_TICKS, 1.0f);
        // Any swing that reaches this line waited at least 10 ticks. For example, 15 ticks gives
        // min(1.5, 1) = 1, so the multiplier is 0.5 + 0.5 * 1 = 1.0.
        float damageMultiplier = MIN_CHARGE_MULTIPLIER + (FULL_CHARGE_MULTIPLIER - MIN_CHARGE_MULTIPLIER) * chargeProgress;

        // Compute base attack damage from the offhand item
        double weaponDamage = computeOffhandWeaponDamage(player, offhand);
        // This is the attribute's base value, so main-hand item modifiers are not included. For
        // example, a base of 1.0 plus an off-hand modifier of 5.0 gives 6.0, or 9.0 on a critical
        // hit.
        double baseDamage = player.getAttributeBaseValue(Attributes.ATTACK_DAMAGE);
        float finalDamage = (float) (baseDamage + weaponDamage) * damageMultiplier;

        // Critical hit check
        boolean isCrit = player.fallDistance > 0.0F
            && !player.onGround()
            && !player.onClimbable()
            && !player.isInWater()
            && !player.hasEffect(MobEffects.BLINDNESS)
            && !player.isPassenger();
        if (isCrit) {
            finalDamage *= 1.5f;
        }

        // Deal the damage
        DamageSource damageSource = player.damageSources().playerAttack(player);
        // Clearing invulnerability frames lets this hit land even if the target was struck moments
        // earlier, for example by the main hand.
        livingTarget.invulnerableTime = 0;

        // Marking happens before hurt, so the mark is already set while the damage is applied.
        HitStunHandler.markOffhandHit(livingTarget);
        boolean hurt = livingTarget.hurt(damageSource, finalDamage);
        if (hurt) {
            // Hit sound depends on whether the offhand holds a weapon
            SoundEvent hitSound = WeaponCategoryHelper.isWeapon(offhand) ? ModSounds.WEAPON_HIT.get() : ModSounds.PUNCH_HIT.get();
            level.playSound(null, target.getX(), target.getY(), target.getZ(), hitSound, target.getSoundSource(), 1.0F, 1.0F);

            // Weapon offhand: spawn a slash particle at the target's center
            if (WeaponCategoryHelper.isWeapon(offhand) && level instanceof ServerLevel serverLevel) {
                // One particle at the middle of the target's bounding box, with zero spread and
                // zero speed.
                serverLevel.sendParticles(
                    new SlashParticleOptions(WeaponCategoryHelper.slashRoll(category, player, target, true), true),
                    target.getX(), target.getY() + target.getBbHeight() / 2.0, target.getZ(),
                    1, 0.0, 0.0, 0.0, 0.0);
            }

            // Light knockback
            double knockbackResistance = livingTarget.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
            // For example, a knockback resistance of 0 gives a push strength of 0.4, and a
            // resistance of 1 gives 0, which skips the push.
            double knockback = (1.0 - knockbackResistance) * 0.4;
            if (knockback > 0.0) {
                livingTarget.push(
                    player.getLookAngle().x * knockback,
                    player.getLookAngle().y * knockback * 0.5,
                    player.getLookAngle().z * knockback
                );
            }
        }
    }

    /**
     * Adds up the amounts of every ATTACK_DAMAGE modifier on the stack that applies to the
     * main-hand slot group, whatever its operation. An item with no such modifier returns 0.
     */
    private static double computeOffhandWeaponDamage(Player player, ItemStack stack) {
        // Read attack damage from the item's attribute modifiers
        double damageMod = 0;
        ItemAttributeModifiers modifiers = stack.getAttributeModifiers();
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.attribute().equals(Attributes.ATTACK_DAMAGE)
                && entry.slot() == EquipmentSlotGroup.MAINHAND) {
                damageMod += entry.modifier().amount();
            }
        }
        return damageMod;
    }
}
