// Stand-in for NeoForge's PayloadRegistrar: payloads travel through the registered codec to the handler.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<String, Registration<?>> REGISTERED = new HashMap<>();

    private record Registration<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void deliver(Object payload, Player player) { handler.handle(RegistryFriendlyByteBuf.send(codec, (T) payload), () -> player); }
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        REGISTERED.put("server " + type.id(), new Registration<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        REGISTERED.put("client " + type.id(), new Registration<>(codec, handler));
        return this;
    }

    public static void deliver(String side, CustomPacketPayload payload, Player receiver) {
        String key = side + " " + payload.type().id();
        Objects.requireNonNull(REGISTERED.get(key), "Unregistered payload to " + key).deliver(payload, receiver);
    }
}
