/*
 * Server-side combat tweaks tied to hits dealt by players. onIncomingDamage records the game tick
 * at which a player directly damaged each entity, and onKnockback uses that to cancel vanilla
 * knockback on a mob hit in that same tick, while cancelling all knockback on players.
 * onDamagePost passes damage to RetaliationHandler, heals the attacker by what consumeHeal
 * returns, applies a short Slowness stun, and for non-player targets replaces the cancelled push
 * with one scaled by the weapon's Knockback enchantment, using the off-hand item when
 * markOffhandHit flagged the target. Both maps are keyed by the target's UUID and compared with
 * the current game time, so a mark only counts within its own tick.
 */
package cn.lanvovik.immersivecombat.combat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

@EventBusSubscriber(modid = "immersivecombat")
public final class HitStunHandler {

    /**
     * 20 ticks is one second of stun.
     */
    private static final int STUN_TICKS = 20;
    private static final int STUN_AMPLIFIER = 1; // Slowness II

    /**
     * Last game tick each entity took direct player damage; pruned only once it grows past 256
     * entries.
     */
    private static final Map<UUID, Long> PLAYER_HIT_TICK = new HashMap<>();
    /**
     * Tick at which markOffhandHit flagged each target; the entry is removed on that target's next
     * damage post.
     */
    private static final Map<UUID, Long> OFFHAND_HIT_TICK = new HashMap<>();

    private HitStunHandler() {}

    /**
     * Flags the target for the current tick so onDamagePost reads the off-hand weapon instead of
     * the main hand; a mark from an earlier tick is ignored.
     */
    public static void markOffhandHit(LivingEntity target) {
        long now = target.level().getGameTime();
        if (OFFHAND_HIT_TICK.size() > 256) {
            // Entries from this tick and the one before survive pruning: at tick 1000, one from
            // 999 stays and one from 998 goes.
            OFFHAND_HIT_TICK.entrySet().removeIf(entry -> entry.getValue() < now - 1L);
        }
        OFFHAND_HIT_TICK.put(target.getUUID(), now);
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity().level().isClientSide()) return;

        // Only hits where the player is the direct source are recorded, so a projectile fired by a
        // player leaves vanilla knockback in place.
        if (!(event.getSource().getDirectEntity() instanceof Player)) return;

        long now = event.getEntity().level().getGameTime();
        if (PLAYER_HIT_TICK.size() > 256) {
            PLAYER_HIT_TICK.entrySet().removeIf(entry -> entry.getValue() < now - 1L);
        }
        PLAYER_HIT_TICK.put(event.getEntity().getUUID(), now);
    }

    @SubscribeEvent
    public static void onKnockback(LivingKnockBackEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide()) return;
        if (entity instanceof Player) {
            event.setCanceled(true);
            return;
        }

        Long hitTick = PLAYER_HIT_TICK.get(entity.getUUID());
        // Comparing with the current tick ignores stale marks, so later knockback from other
        // sources still applies.
        if (hitTick != null && hitTick == entity.level().getGameTime()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onDamagePost(LivingDamageEvent.Post event) {
        if (event.getEntity().level().isClientSide()) return;
        // Damage reduced to nothing skips retaliation, healing and stun.
        if (event.getNewDamage() <= 0.0F) return;

        // getEntity is the responsible entity rather than the direct one, so a mob's projectile
        // hit is recorded against the mob.
        if (event.getEntity() instanceof Player victim && event.getSource().getEntity() instanceof LivingEntity attacker) {
            RetaliationHandler.recordDamage(victim, attacker, event.getNewDamage());
        }

        if (!(event.getSource().getDirectEntity() instanceof Player player)) return;
        // target == player excludes self-inflicted damage.
        if (!(event.getEntity() instanceof LivingEntity target) || target == player) return;

        float heal = RetaliationHandler.consumeHeal(player, target);
        if (heal > 0.0F) player.heal(heal);

        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, STUN_TICKS, STUN_AMPLIFIER, false, false, false));

        if (target instanceof Player) return; // players feel no enchantment knockback

        ItemStack weapon = player.getMainHandItem();
        // remove clears the mark whether or not its tick matches, so an old mark cannot affect a
        // later hit.
        Long offhandTick = OFFHAND_HIT_TICK.remove(target.getUUID());
        if (offhandTick != null && offhandTick == target.level().getGameTime()) {
            weapon = player.getOffhandItem();
        }

        int knockbackLevel = getKnockbackLevel(player, weapon);
        if (knockbackLevel <= 0) return;

        applyEnchantmentKnockback(target, player, knockbackLevel);
    }

    private static int getKnockbackLevel(Player player, ItemStack weapon) {
        Holder<Enchantment> knockback = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.KNOCKBACK);
        return weapon.getEnchantmentLevel(knockback);
    }

    private static void applyEnchantmentKnockback(LivingEntity target, Player attacker, int level) {
        // Level 2 gives 1.0; with 0.4 knockback resistance that becomes 0.6, and resistance of 1
        // or more makes it zero and returns.
        double strength = 0.5 * level;
        strength *= 1.0 - target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;

        // At yaw 0 the direction is (0, -1); subtracting it below pushes the target toward +z, the
        // way the attacker faces.
        double dx = Math.sin(Math.toRadians(attacker.getYRot()));
        double dz = -Math.cos(Math.toRadians(attacker.getYRot()));
        Vec3 movement = target.getDeltaMovement();
        Vec3 push = new Vec3(dx, 0, dz).normalize().scale(strength);

        // Existing horizontal velocity is halved before the push; on the ground an upward lift is
        // added and capped at 0.4, while in the air vertical speed is left unchanged.
        target.setDeltaMovement(
                movement.x / 2.0 - push.x,
                target.onGround() ? Math.min(0.4, movement.y / 2.0 + strength) : movement.y,
                movement.z / 2.0 - push.z
        );
    }
}
