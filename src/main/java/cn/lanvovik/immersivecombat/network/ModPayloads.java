/*
 * Registers the mod's three network payloads when NeoForge fires its payload registration event.
 * Two travel from client to server, an offhand attack carrying a target entity id and a sit
 * toggle, and each is passed to the combat or sitting handler. One travels from server to client
 * and carries the sitting flag to the client handler.
 */
package cn.lanvovik.immersivecombat.network;

import cn.lanvovik.immersivecombat.WeaponHitSoundMod;
import cn.lanvovik.immersivecombat.client.SitClientHandler;
import cn.lanvovik.immersivecombat.combat.DualWieldHandler;
import cn.lanvovik.immersivecombat.combat.OffhandAttackPayload;
import cn.lanvovik.immersivecombat.event.SittingHandler;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = WeaponHitSoundMod.MODID)
public class ModPayloads {

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The argument is the payload protocol version, which client and server must share for
        // these payloads to connect.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(OffhandAttackPayload.TYPE, OffhandAttackPayload.STREAM_CODEC,
                (payload, context) -> DualWieldHandler.handleOffhandAttack(context.player(), payload.targetEntityId()));
        registrar.playToServer(SitTogglePayload.TYPE, SitTogglePayload.STREAM_CODEC,
                (payload, context) -> SittingHandler.toggle((ServerPlayer) context.player()));
        registrar.playToClient(SitStatePayload.TYPE, SitStatePayload.STREAM_CODEC,
                (payload, context) -> SitClientHandler.onStateReceived(payload.sitting()));
    }
}
