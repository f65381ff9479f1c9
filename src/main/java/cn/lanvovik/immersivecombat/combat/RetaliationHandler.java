package cn.lanvovik.immersivecombat.combat;

import cn.lanvovik.immersivecombat.config.ModCommonConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Tracks incoming damage so the Retaliation feature can restore a fraction of it when the player
 * hits back. Retaliation only fires while there is a pending ledger entry.
 */
public final class RetaliationHandler {

    /** victim UUID -> attacker UUID -> pending damage ledger entry */
    private static final Map<UUID, Map<UUID, Pending>> PENDING = new HashMap<>();

    private RetaliationHandler() {}

    /**
     * An entry stays valid through the tick equal to expireTick.
     */
    private record Pending(float damage, long expireTick) {}

    /**
     * Record one incoming hit. Accumulates with any existing entry from the same attacker so a
     * barrage of hits does not get clipped against the first one. Each hit refreshes the expiry
     * window.
     */
    public static void recordDamage(Player victim, LivingEntity attacker, float damage) {
        if (damage <= 0) return;
        long now = victim.level().getGameTime();
        // The window converts seconds to ticks at 20 per second, so 3.0 seconds gives 60 ticks.
        long window = Math.round(ModCommonConfig.CONFIG.retaliationWindowSeconds.get() * 20.0);

        UUID victimId = victim.getUUID();
        UUID attackerId = attacker.getUUID();

        Map<UUID, Pending> byAttacker = PENDING.computeIfAbsent(victimId, id -> new HashMap<>());

        // Prune this victim's stale entries so the per-victim map does not grow unbounded.
        byAttacker.entrySet().removeIf(entry -> entry.getValue().expireTick() < now);

        Pending existing = byAttacker.get(attackerId);
        float accumulated = damage;
        if (existing != null && existing.expireTick() >= now) {
            accumulated += existing.damage();
        }
        byAttacker.put(attackerId, new Pending(accumulated, now + window));
    }

    /** Consume the pending ledger for this (player, target) pair. Returns heal amount (0 if none / expired). */
    public static float consumeHeal(Player player, LivingEntity target) {
        Map<UUID, Pending> byAttacker = PENDING.get(player.getUUID());
        if (byAttacker == null) return 0f;
        // Removed on read, so one hit back consumes the whole ledger. Further hits heal nothing
        // until new damage is recorded.
        Pending pending = byAttacker.remove(target.getUUID());
        // Drops the empty per-victim map so PENDING does not keep one for every player.
        if (byAttacker.isEmpty()) PENDING.remove(player.getUUID());
        if (pending == null) return 0f;
        if (pending.expireTick() < player.level().getGameTime()) return 0f;
        // Example: 8 pending damage at a 0.5 ratio heals 4.
        return (float) (pending.damage() * ModCommonConfig.CONFIG.retaliationHealRatio.get());
    }
}
