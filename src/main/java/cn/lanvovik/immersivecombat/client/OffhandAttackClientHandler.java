package cn.lanvovik.immersivecombat.client;

import cn.lanvovik.immersivecombat.combat.OffhandAttackPayload;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "immersivecombat", value = Dist.CLIENT)
public class OffhandAttackClientHandler {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.screen != null) return;

        while (ModKeyMappings.OFFHAND_ATTACK_KEY.get().consumeClick()) {
            int targetId = mc.crosshairPickEntity != null ? mc.crosshairPickEntity.getId() : -1;
            PacketDistributor.sendToServer(new OffhandAttackPayload(targetId));
        }
    }
}
