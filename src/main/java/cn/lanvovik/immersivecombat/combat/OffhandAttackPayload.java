/*
 * Client-to-server packet carrying one entity id for an off-hand attack. The id is written as a
 * VarInt, and a negative id means the swing had no target.
 */
package cn.lanvovik.immersivecombat.combat;

import cn.lanvovik.immersivecombat.WeaponHitSoundMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OffhandAttackPayload(int targetEntityId) implements CustomPacketPayload {

    /**
     * The id here is the packet's identity on the network, so it must be the same on client and
     * server.
     */
    public static final CustomPacketPayload.Type<OffhandAttackPayload> TYPE =
        new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(WeaponHitSoundMod.MODID, "offhand_attack"));

    /**
     * VAR_INT keeps small ids short. A negative value, such as the no-target marker, always takes
     * the full five bytes.
     */
    public static final StreamCodec<ByteBuf, OffhandAttackPayload> STREAM_CODEC =
        StreamCodec.composite(
            ByteBufCodecs.VAR_INT, OffhandAttackPayload::targetEntityId,
            OffhandAttackPayload::new
        );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
