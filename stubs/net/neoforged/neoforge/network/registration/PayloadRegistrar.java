// Stand-in for NeoForge.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private static final Map<String, BiConsumer<Object, Player>> REGISTERED = new HashMap<>();
	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return register("server " + type.id(), codec, handler);
	}
	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return register("client " + type.id(), codec, handler);
	}
	private <T> PayloadRegistrar register(String key, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		// The handler runs at once, in the sender's call, after an encode and decode through a
		// fresh buffer; NeoForge sends it over the connection.
		REGISTERED.put(key, (payload, player) -> {
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
			codec.encode(buf, (T) payload);
			handler.handle(codec.decode(buf), () -> player);
		});
		return this;
	}
	public static void deliver(String side, CustomPacketPayload payload, Player receiver) {
		String key = side + " " + payload.type().id();
		Objects.requireNonNull(REGISTERED.get(key), "Unregistered payload to " + key).accept(payload, receiver);
	}
}
