/*
 * Declares two client key mappings under one category and registers them when the client fires its
 * key-mapping registration event. The first defaults to the right mouse button and the second to
 * the Z key.
 */
package cn.lanvovik.immersivecombat.client;

import cn.lanvovik.immersivecombat.WeaponHitSoundMod;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.util.Lazy;

@EventBusSubscriber(modid = WeaponHitSoundMod.MODID, value = Dist.CLIENT)
public class ModKeyMappings {

    public static final String KEY_CATEGORY = "key.categories.immersivecombat";

    /**
     * Lazy builds the mapping on the first get() and returns that same instance afterwards.
     * Registration and any code that polls the key therefore share one object.
     */
    public static final Lazy<KeyMapping> OFFHAND_ATTACK_KEY = Lazy.of(() -> new KeyMapping(
        "key.immersivecombat.offhand_attack",
        InputConstants.Type.MOUSE,
        InputConstants.MOUSE_BUTTON_RIGHT,
        KEY_CATEGORY
    ));

    public static final Lazy<KeyMapping> SIT_KEY = Lazy.of(() -> new KeyMapping(
        "key.immersivecombat.sit",
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_Z,
        KEY_CATEGORY
    ));

    /**
     * Each mapping has to be registered here, or it will not appear in the controls menu and its
     * key state will not be tracked.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OFFHAND_ATTACK_KEY.get());
        event.register(SIT_KEY.get());
    }
}
