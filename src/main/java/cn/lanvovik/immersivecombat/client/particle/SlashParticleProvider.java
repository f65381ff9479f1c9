/*
 * Creates the client slash particle: the record keeps the sprite set it was registered with, and
 * each call builds an anonymous textured particle at the given position, drawn on the translucent
 * sheet.
 */
package cn.lanvovik.immersivecombat.client.particle;

import cn.lanvovik.immersivecombat.particle.SlashParticleOptions;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

public record SlashParticleProvider(SpriteSet sprites) implements ParticleProvider<SlashParticleOptions> {

    @Override
    public Particle createParticle(SlashParticleOptions options, ClientLevel level, double x, double y, double z,
                                   double xSpeed, double ySpeed, double zSpeed) {
        // A short-lived slash, rolled by the options, its sprite from the set
        return new TextureSheetParticle(level, x, y, z) {
            {
                // Setting oRoll as well keeps the render-time interpolation from swinging in from
                // a roll of zero on the first frame.
                roll = oRoll = options.roll();
                lifetime = 6;
                setSpriteFromAge(sprites);
            }

            @Override
            public ParticleRenderType getRenderType() {
                return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
            }
        };
    }
}
