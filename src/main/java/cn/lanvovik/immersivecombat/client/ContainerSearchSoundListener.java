/*
 * Plays a looping loot sound on the client while a slot-bearing container screen is open, and
 * stops it when such a screen closes or another screen opens. The opening handler first stops any
 * sound still held in the shared activeSound field, then starts a new one only if isLootContainer
 * accepts the new screen; the closing handler stops it only for screens that pass the same test.
 */
package cn.lanvovik.immersivecombat.client;

import cn.lanvovik.immersivecombat.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = "immersivecombat", value = Dist.CLIENT)
public class ContainerSearchSoundListener {

    /**
     * The sound this listener last started and has not yet stopped, or null; both handlers share
     * it so a new loop never starts while an older one is still tracked.
     */
    private static SoundInstance activeSound;

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        // Stopping before the check means moving from one container screen to another, or to a
        // non-container screen, ends the previous loop instead of leaving it running.
        stopActive();
        if (!isLootContainer(event.getNewScreen())) return;

        // The first true makes the sound loop with zero delay; no attenuation plus a relative
        // position of 0, 0, 0 makes it play at the listener at full volume wherever the player
        // stands.
        activeSound = new SimpleSoundInstance(
                ModSounds.LOOT.get().getLocation(),
                SoundSource.BLOCKS,
                1.0F,
                1.0F,
                SoundInstance.createUnseededRandom(),
                true,
                0,
                SoundInstance.Attenuation.NONE,
                0.0,
                0.0,
                0.0,
                true
        );
        Minecraft.getInstance().getSoundManager().play(activeSound);
    }

    @SubscribeEvent
    public static void onScreenClosing(ScreenEvent.Closing event) {
        if (!isLootContainer(event.getScreen())) return;
        stopActive();
    }

    private static void stopActive() {
        if (activeSound != null) {
            Minecraft.getInstance().getSoundManager().stop(activeSound);
            activeSound = null;
        }
    }

    /**
     * Only menu-backed screens count, the player's own and creative inventories are excluded, and
     * a menu with no slots is rejected.
     */
    private static boolean isLootContainer(Screen screen) {
        if (!(screen instanceof MenuAccess<?> menuAccess)) return false;
        if (screen instanceof InventoryScreen || screen instanceof CreativeModeInventoryScreen) return false;
        return !menuAccess.getMenu().slots.isEmpty();
    }
}
