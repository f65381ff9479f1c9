/*
 * Client side of sitting and the off-hand attack key: each client tick turns key presses into
 * payloads for the server and keeps the local player posed as sitting while the sitting flag is
 * true. The flag is set through onStateReceived, and isSitting reports it only for the local
 * player.
 */
package cn.lanvovik.immersivecombat.client;

import cn.lanvovik.immersivecombat.combat.OffhandAttackPayload;
import cn.lanvovik.immersivecombat.network.SitTogglePayload;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "immersivecombat", value = Dist.CLIENT)
public class SitClientHandler {

    private static boolean sitting = false;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            // Clearing the flag when there is no player keeps a new world or server from starting
            // with a stale sitting state.
            sitting = false;
            return;
        }
        // While a screen is open, queued clicks are left for a later tick and the pose is not
        // reapplied.
        if (mc.screen != null) return;

        // Draining with while sends one toggle per press registered since the last tick, so two
        // quick presses toggle twice.
        while (ModKeyMappings.SIT_KEY.get().consumeClick()) {
            PacketDistributor.sendToServer(new SitTogglePayload());
        }
        while (ModKeyMappings.OFFHAND_ATTACK_KEY.get().consumeClick()) {
            // -1 is sent when the crosshair is not on an entity.
            PacketDistributor.sendToServer(new OffhandAttackPayload(mc.crosshairPickEntity != null ? mc.crosshairPickEntity.getId() : -1));
        }

        // Reapplies the pose each tick in case something else cleared it while the flag is still
        // set.
        if (sitting && mc.player.getForcedPose() != Pose.SITTING) {
            mc.player.setForcedPose(Pose.SITTING);
        }
    }

    public static void onStateReceived(boolean value) {
        sitting = value;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            mc.player.setForcedPose(value ? Pose.SITTING : null);
        }
    }

    public static boolean isSitting(Player player) {
        return sitting && Minecraft.getInstance().player == player;
    }
}
