/*
 * Plays a hurt or death voice at a player's position from the server side. Both event hooks choose
 * the male or female sound from the common config, read again at each event, and hand it to play,
 * which broadcasts it.
 */
package cn.lanvovik.immersivecombat.event;

import cn.lanvovik.immersivecombat.config.ModCommonConfig;
import cn.lanvovik.immersivecombat.config.VoiceGender;
import cn.lanvovik.immersivecombat.sound.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "immersivecombat")
public class PlayerVoiceHandler {

    @SubscribeEvent
    public static void onPlayerHurt(LivingDamageEvent.Post event) {
        // The isDeadOrDying check keeps a fatal hit from playing the hurt voice on top of the
        // death voice for the same damage.
        if (event.getEntity() instanceof Player player && !player.isDeadOrDying()) {
            play(player, female() ? ModSounds.WOMEN_HURT.get() : ModSounds.MAN_HURT.get());
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            play(player, female() ? ModSounds.WOMEN_DEATH.get() : ModSounds.MAN_DEATH.get());
        }
    }

    private static boolean female() {
        return ModCommonConfig.CONFIG.voiceGender.get() == VoiceGender.FEMALE;
    }

    private static void play(Player player, SoundEvent sound) {
        // Returning early on the client means the sound is played once, by the server, and never
        // duplicated.
        if (player.level().isClientSide()) return;
        // A null player argument sends the sound to every nearby listener, the hurt player
        // included.
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), sound, player.getSoundSource(), 1.0F, 1.0F);
    }
}
