/*
 * Holds the parameters of one slash particle: a roll angle and whether it belongs to the offhand.
 * CODEC handles map-based serialization and STREAM_CODEC handles network transfer. Both rebuild
 * the record through its canonical constructor. getType maps the flag to one of the two registered
 * types, so one options class serves both.
 */
package cn.lanvovik.immersivecombat.particle;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * 挥砍粒子参数。
 * offhand 决定使用主手还是副手的粒子类型。
 */
public record SlashParticleOptions(float roll, boolean offhand) implements ParticleOptions {
    /**
     * Both the "roll" and "offhand" fields are required, and decoding fails if either is absent.
     */
    public static final MapCodec<SlashParticleOptions> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.FLOAT.fieldOf("roll").forGetter(SlashParticleOptions::roll),
            Codec.BOOL.fieldOf("offhand").forGetter(SlashParticleOptions::offhand))
            .apply(instance, SlashParticleOptions::new));

    /**
     * Writes the float first and then the boolean, reading them back in the same order. Any change
     * must keep both sides aligned.
     */
    public static final StreamCodec<ByteBuf, SlashParticleOptions> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT,
            SlashParticleOptions::roll,
            ByteBufCodecs.BOOL,
            SlashParticleOptions::offhand,
            SlashParticleOptions::new);

    @Override
    public ParticleType<?> getType() {
        // Calling get() on these holders only works after the particle types have been registered.
        return offhand
                ? ModParticles.OFFHAND_SLASH.get()
                : ModParticles.MAINHAND_SLASH.get();
    }
}
