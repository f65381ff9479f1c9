// The stand-in's example session: loads the mod as the game would and plays a few of its jobs.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.List;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        StandInLoader.load();
        Minecraft mc = Minecraft.getInstance();
        ServerPlayer player = mc.joinNewWorld();
        ServerLevel level = player.server.overworld;
        Zombie zombie = new Zombie(level);
        zombie.setPos(0, 0, 2);
        level.addFreshEntity(zombie);
        level.setBlockAndUpdate(new BlockPos(3, 0, 0), Blocks.CAMPFIRE.defaultBlockState());
        ItemStack sword = new ItemStack(new SwordItem(new ItemAttributeModifiers(List.of(
                new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(5.0), EquipmentSlotGroup.MAINHAND)))));
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        System.out.println("== The player hits the zombie with an iron sword");
        player.attack(zombie);
        System.out.printf("zombie health %.1f, slowness %s, pushed %s%n", zombie.getHealth(),
                zombie.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? "II" : "none", zombie.getDeltaMovement().z != 0);
        System.out.println("== The offhand key, with a sword in the offhand, looking at the zombie");
        player.setItemInHand(InteractionHand.OFF_HAND, sword);
        mc.crosshairPickEntity = zombie;
        KeyMapping.click(InputConstants.Type.MOUSE.getOrCreate(InputConstants.MOUSE_BUTTON_RIGHT));
        mc.runTick();
        System.out.printf("zombie health %.1f%n", zombie.getHealth());
        System.out.println("== The sit key");
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(InputConstants.KEY_Z));
        mc.runTick();
        System.out.println("player pose " + player.getPose() + ", on the client " + mc.player.getPose());
        System.out.println("== Five ticks beside a campfire");
        for (int i = 0; i < 5; i++) mc.runTick();
        System.out.println("player regeneration: " + (player.hasEffect(MobEffects.REGENERATION) ? "yes" : "no"));
        System.out.println("== The inventory opens, stays 10 ticks, closes");
        mc.setScreen(new InventoryScreen(mc.player));
        for (int i = 0; i < 10; i++) mc.runTick();
        mc.setScreen(null);
        System.out.println("== A chest opens and closes");
        mc.setScreen(new AbstractContainerScreen<>(new AbstractContainerMenu() {{ addSlot(new Slot()); }}) {});
        mc.setScreen(null);
    }
}
