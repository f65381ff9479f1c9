/*
 * Carries a single sitting flag as a custom packet payload, identified by the
 * immersivecombat:sit_state type.
 */
package cn.lanvovik.immersivecombat.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SitStatePayload(boolean sitting) implements CustomPacketPayload {

    public static final Type<SitStatePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("immersivecombat", "sit_state"));
    /**
     * Writes and reads only the sitting field as one boolean, so sender and receiver must share
     * this codec.
     */
    public static final StreamCodec<ByteBuf, SitStatePayload> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.BOOL, SitStatePayload::sitting, SitStatePayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
