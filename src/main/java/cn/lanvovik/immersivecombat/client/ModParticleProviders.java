/*
 * Links the mod's main-hand and off-hand slash particle types to a client-side provider when the
 * client asks for particle providers.
 */
package cn.lanvovik.immersivecombat.client;

import cn.lanvovik.immersivecombat.WeaponHitSoundMod;
import cn.lanvovik.immersivecombat.client.particle.SlashParticleProvider;
import cn.lanvovik.immersivecombat.particle.ModParticles;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = WeaponHitSoundMod.MODID, value = Dist.CLIENT)
public class ModParticleProviders {

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Both particle types use the same provider class. registerSpriteSet gives each one the
        // sprite set loaded for its own type.
        event.registerSpriteSet(ModParticles.MAINHAND_SLASH.get(), SlashParticleProvider::new);
        event.registerSpriteSet(ModParticles.OFFHAND_SLASH.get(), SlashParticleProvider::new);
    }
}
