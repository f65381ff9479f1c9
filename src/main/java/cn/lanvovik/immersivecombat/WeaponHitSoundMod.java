/*
 * Mod entry point: the loader passes in the mod event bus and container, and the constructor
 * registers the sound and particle registries on that bus and then attaches the common config
 * spec.
 */
package cn.lanvovik.immersivecombat;

import cn.lanvovik.immersivecombat.config.ModCommonConfig;
import cn.lanvovik.immersivecombat.particle.ModParticles;
import cn.lanvovik.immersivecombat.sound.ModSounds;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(WeaponHitSoundMod.MODID)
public class WeaponHitSoundMod {
    public static final String MODID = "immersivecombat";

    public WeaponHitSoundMod(IEventBus modEventBus, ModContainer modContainer) {
        ModSounds.register(modEventBus);
        ModParticles.register(modEventBus);

        // A COMMON config is loaded on both client and server, so its values can be read by code
        // on either side.
        modContainer.registerConfig(ModConfig.Type.COMMON, ModCommonConfig.CONFIG_SPEC);
    }
}
