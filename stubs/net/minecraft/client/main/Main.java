// The stand-in's example session: loads the mod as the game would and plays a few of its jobs.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLoader;

public class Main {
	/**
	 * Plays a fixed scripted session and ignores args, unlike Minecraft's main, which parses
	 * launch arguments and starts the game client.
	 */
	public static void main(String[] args) throws Exception {
		StandInLoader.load();
		Minecraft mc = Minecraft.getInstance();
		ServerPlayer player = mc.joinNewWorld();
		Zombie zombie = new Zombie(player.level());
		zombie.setPos(0, 0, 2);
		player.level().addFreshEntity(zombie);
		player.level().setBlockAndUpdate(new BlockPos(3, 0, 0), Blocks.CAMPFIRE.defaultBlockState());
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(new AxeItem(ItemAttributeModifiers.EMPTY)));
		mc.crosshairPickEntity = zombie;
		System.out.println("== Offhand axe hit; the zombie hits back; 10 ticks by a campfire; a punch; sit key");
		KeyMapping.click(InputConstants.Type.MOUSE.getOrCreate(InputConstants.MOUSE_BUTTON_RIGHT));
		mc.runTick();
		player.hurt(zombie.damageSources().mobAttack(zombie), 4);
		for (int i = 0; i < 10; i++) mc.runTick();
		player.attack(zombie);
		KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(InputConstants.KEY_Z));
		mc.runTick();
		System.out.printf("zombie health %s; player health %s (+1 campfire, +2 retaliation), pose %s%n", zombie.getHealth(), player.getHealth(), player.getPose());
	}
}
