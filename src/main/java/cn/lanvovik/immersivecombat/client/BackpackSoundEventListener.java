/*
 * Plays UI sounds on the client when the player's own inventory opens or closes, in survival or
 * creative. Opening queues two sounds: an immediate open sound, then a search sound a short time
 * later. Closing plays a single close sound. Every other screen is ignored.
 */
package cn.lanvovik.immersivecombat.client;

import cn.lanvovik.immersivecombat.WeaponHitSoundMod;
import cn.lanvovik.immersivecombat.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = WeaponHitSoundMod.MODID, value = Dist.CLIENT)
public class BackpackSoundEventListener {

    /**
     * The delay is counted in client ticks, so 10 ticks is half a second at the normal 20 ticks
     * per second.
     */
    private static final int SEARCH_DELAY_TICKS = 10;

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        // Opening fires for every screen, and getNewScreen is the screen about to be shown.
        if (!isInventoryScreen(event.getNewScreen())) return;
        Minecraft mc = Minecraft.getInstance();
        mc.getSoundManager().play(SimpleSoundInstance.forUI(ModSounds.BACKPACK_OPEN.get(), 1.0F));
        // Because this is queued rather than played now, the search sound starts after the open
        // sound instead of overlapping its start.
        mc.getSoundManager().playDelayed(SimpleSoundInstance.forUI(ModSounds.SEARCH.get(), 1.0F), SEARCH_DELAY_TICKS);
    }

    @SubscribeEvent
    public static void onScreenClosing(ScreenEvent.Closing event) {
        // On closing, getScreen is the screen being closed, so the same filter applies.
        if (!isInventoryScreen(event.getScreen())) return;
        Minecraft.getInstance().getSoundManager().play(
            SimpleSoundInstance.forUI(ModSounds.BACKPACK_CLOSE.get(), 1.0F)
        );
    }

    /**
     * Chests and other container screens do not match. A null screen also fails both instanceof
     * tests.
     */
    private static boolean isInventoryScreen(Screen screen) {
        return screen instanceof InventoryScreen || screen instanceof CreativeModeInventoryScreen;
    }
}
