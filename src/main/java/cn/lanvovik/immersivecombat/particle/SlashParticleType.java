/*
 * A particle type whose serialization is delegated entirely to the codecs declared on
 * SlashParticleOptions.
 */
package cn.lanvovik.immersivecombat.particle;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class SlashParticleType extends ParticleType<SlashParticleOptions> {

    /**
     * The flag is forwarded unchanged to ParticleType, and both registered instances pass false.
     */
    public SlashParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }

    // 返回 MapCodec，网络同步走 STREAM_CODEC。
    @Override
    public MapCodec<SlashParticleOptions> codec() {
        return SlashParticleOptions.CODEC;
    }

    /**
     * The stream codec is typed over plain ByteBuf. It satisfies the wildcard because
     * RegistryFriendlyByteBuf is a ByteBuf subclass.
     */
    @Override
    public StreamCodec<? super RegistryFriendlyByteBuf, SlashParticleOptions> streamCodec() {
        return SlashParticleOptions.STREAM_CODEC;
    }
}
