// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.deliver("server", payload, Minecraft.getInstance().getSingleplayerServer().player); }
	/**
	 * Ignores player and delivers to the local client player.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { PayloadRegistrar.deliver("client", payload, Minecraft.getInstance().player); }
}
