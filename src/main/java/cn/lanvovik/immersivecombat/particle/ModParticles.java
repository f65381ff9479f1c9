/*
 * Declares the mod's two slash particle types in a deferred register under the "immersivecombat"
 * namespace. register(IEventBus) attaches that register to the mod bus so the types are actually
 * registered. Until then, the holders cannot resolve.
 */
package cn.lanvovik.immersivecombat.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "immersivecombat");

    /**
     * false is passed as ParticleType's overrideLimiter flag, so these particles stay subject to
     * the client's particle limit.
     */
    public static final DeferredHolder<ParticleType<?>, SlashParticleType> MAINHAND_SLASH =
            PARTICLE_TYPES.register("mainhand_slash", () -> new SlashParticleType(false));

    /**
     * SlashParticleOptions.getType chooses between this holder and MAINHAND_SLASH based on its
     * offhand flag.
     */
    public static final DeferredHolder<ParticleType<?>, SlashParticleType> OFFHAND_SLASH =
            PARTICLE_TYPES.register("offhand_slash", () -> new SlashParticleType(false));

    public static void register(IEventBus modEventBus) {
        PARTICLE_TYPES.register(modEventBus);
    }
}
