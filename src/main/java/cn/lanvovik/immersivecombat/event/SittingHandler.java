/*
 * Server side of sitting: toggle switches a player between sitting and standing by adding or
 * removing their UUID in SITTING, forcing or clearing the sitting pose, and sending the new state
 * to that player's client. Each tick a sitting player is stood up if riding or dying; otherwise
 * the pose is reapplied and a 50-tick Regeneration at the configured level is granted when none is
 * active. Logging out drops the player from the set without sending anything.
 */
package cn.lanvovik.immersivecombat.event;

import cn.lanvovik.immersivecombat.config.ModCommonConfig;
import cn.lanvovik.immersivecombat.network.SitStatePayload;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "immersivecombat")
public class SittingHandler {

    private static final Set<UUID> SITTING = new HashSet<>();
    private static final int EFFECT_DURATION_TICKS = 50;

    public static void toggle(ServerPlayer player) {
        if (SITTING.contains(player.getUUID())) {
            stand(player);
        } else if (!player.isPassenger()) {
            sit(player);
        }
    }

    private static void sit(ServerPlayer player) {
        SITTING.add(player.getUUID());
        player.setForcedPose(Pose.SITTING);
        PacketDistributor.sendToPlayer(player, new SitStatePayload(true));
    }

    private static void stand(ServerPlayer player) {
        // When remove returns false the player was not sitting, so the pose and client are left
        // untouched.
        if (SITTING.remove(player.getUUID())) {
            player.setForcedPose(null);
            PacketDistributor.sendToPlayer(player, new SitStatePayload(false));
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!SITTING.contains(player.getUUID())) return;

        // Mounting or dying ends sitting and tells the client, matching the rule in toggle.
        if (player.isPassenger() || player.isDeadOrDying()) {
            stand(player);
            return;
        }

        // Reapplies the pose each tick in case something else cleared it while the player is still
        // in the set.
        if (player.getForcedPose() != Pose.SITTING) {
            player.setForcedPose(Pose.SITTING);
        }

        // Any active Regeneration blocks a new one, so the 50-tick effect is renewed only after it
        // expires; level 1 maps to amplifier 0.
        if (player.hasEffect(MobEffects.REGENERATION)) return;
        int level = ModCommonConfig.CONFIG.sitRegenerationLevel.get();
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, EFFECT_DURATION_TICKS, level - 1, false, false, false));
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // A player who logs back in starts standing, since their UUID is no longer in the set.
            SITTING.remove(player.getUUID());
        }
    }
}
