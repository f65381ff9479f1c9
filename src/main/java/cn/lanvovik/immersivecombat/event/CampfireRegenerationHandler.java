/*
 * Gives server-side players Regeneration while a campfire or soul campfire lies within a cube of
 * radius 4 around their block position. On every fifth tick of the player, if no Regeneration is
 * active, the cube is scanned and a 50-tick effect with no particles or icon is applied at the
 * configured level, so it keeps being renewed only while the player stays near a fire.
 */
package cn.lanvovik.immersivecombat.event;

import cn.lanvovik.immersivecombat.config.ModCommonConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "immersivecombat")
public class CampfireRegenerationHandler {

    private static final int RADIUS = 4;
    private static final int CHECK_INTERVAL_TICKS = 5;
    private static final int EFFECT_DURATION_TICKS = 50;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.isSpectator() || player.isDeadOrDying()) return;
        // Checking every fifth player tick limits how often the 9 by 9 by 9 scan of 729 positions
        // runs.
        if (player.tickCount % CHECK_INTERVAL_TICKS != 0) return;
        // The cheap effect check runs first so the scan is skipped while any Regeneration,
        // including a stronger or longer one, is active; a new effect is added only after the
        // previous one expires.
        if (player.hasEffect(MobEffects.REGENERATION) || !isNearCampfire(player)) return;

        int level = ModCommonConfig.CONFIG.campfireRegenerationLevel.get();
        // The configured level is 1-based, so a value of 1 gives amplifier 0, Regeneration I.
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, EFFECT_DURATION_TICKS, level - 1, false, false, false));
    }

    private static boolean isNearCampfire(ServerPlayer player) {
        Level level = player.level();
        BlockPos center = player.blockPosition();
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-RADIUS, -RADIUS, -RADIUS), center.offset(RADIUS, RADIUS, RADIUS))) {
            BlockState state = level.getBlockState(pos);
            if (state.is(Blocks.CAMPFIRE) || state.is(Blocks.SOUL_CAMPFIRE)) {
                return true;
            }
        }
        return false;
    }
}
