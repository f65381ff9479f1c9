/*
 * Defines an empty custom packet payload under the immersivecombat:sit_toggle type; it carries no
 * data, so its arrival alone is the signal.
 */
package cn.lanvovik.immersivecombat.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SitTogglePayload() implements CustomPacketPayload {

    public static final Type<SitTogglePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("immersivecombat", "sit_toggle"));
    /**
     * A unit codec writes no bytes and always decodes to this one shared instance.
     */
    public static final StreamCodec<ByteBuf, SitTogglePayload> STREAM_CODEC = StreamCodec.unit(new SitTogglePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
