package cn.lanvovik.immersivecombat.client.particle;

import cn.lanvovik.immersivecombat.particle.SlashParticleOptions;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

public class SlashParticleProvider implements ParticleProvider<SlashParticleOptions> {

    private static final int LIFETIME_TICKS = 6;

    private final SpriteSet sprites;

    public SlashParticleProvider(SpriteSet sprites) {
        this.sprites = sprites;
    }

    @Override
    public Particle createParticle(SlashParticleOptions options, ClientLevel level, double x, double y, double z,
                                   double xSpeed, double ySpeed, double zSpeed) {
        return new SlashParticle(level, x, y, z, options.roll(), sprites);
    }

    private static class SlashParticle extends TextureSheetParticle {
        private final SpriteSet sprites;

        SlashParticle(ClientLevel level, double x, double y, double z, float roll, SpriteSet sprites) {
            super(level, x, y, z);
            this.sprites = sprites;
            this.roll = roll;
            this.oRoll = roll;
            this.lifetime = LIFETIME_TICKS;
            this.quadSize = 1.0F;
            this.setSpriteFromAge(sprites);
        }

        @Override
        public void tick() {
            super.tick();
            this.setSpriteFromAge(sprites);
        }

        @Override
        public ParticleRenderType getRenderType() {
            return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
        }
    }
}
