package cn.lanvovik.immersivecombat;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.immersivecombat.combat.WeaponCategoryHelper;
import cn.lanvovik.immersivecombat.combat.WeaponCategoryHelper.WeaponCategory;
import cn.lanvovik.immersivecombat.config.ModCommonConfig;
import cn.lanvovik.immersivecombat.particle.SlashParticleOptions;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job of the mod through the stand-in game, as the loader joins it, then the rules those jobs rest on. */
class JobsTest {

    private final Minecraft mc = Minecraft.getInstance();
    private final List<String> sounds = mc.getSoundManager().lines;
    private ServerPlayer player;
    private Zombie zombie;

    @BeforeEach
    void joinWorld() throws Exception {
        StandInLoader.load();
        player = mc.joinNewWorld();
        zombie = new Zombie(player.level());
        zombie.setPos(0, 0, 2);
        player.level().addFreshEntity(zombie);
        sounds.clear();
        mc.particleEngine.lines.clear();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) mc.runTick();
    }

    private static ItemStack sword(double damage) {
        return new ItemStack(new SwordItem(new ItemAttributeModifiers(List.of(
                new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(damage), EquipmentSlotGroup.MAINHAND)))));
    }

    private ItemStack withKnockback(ItemStack stack) {
        stack.enchant(player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.KNOCKBACK), 1);
        return stack;
    }

    private static Screen container(int slots) {
        AbstractContainerMenu menu = new AbstractContainerMenu() {};
        for (int i = 0; i < slots; i++) menu.slots.add(new Slot());
        return new AbstractContainerScreen<>(menu) {};
    }

    private void placeAt(Block block, int x) {
        player.level().setBlockAndUpdate(new BlockPos(x, 0, 0), block.defaultBlockState());
    }

    @Test
    void startRegistersSoundsParticlesKeysAndConfig() {
        assertEquals(18, BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(id -> id.namespace().equals(WeaponHitSoundMod.MODID)).count());
        assertTrue(BuiltInRegistries.SOUND_EVENT.keySet().toString().contains("immersivecombat:loot"));
        assertEquals("[immersivecombat:mainhand_slash, immersivecombat:offhand_slash]", BuiltInRegistries.PARTICLE_TYPE.keySet().toString());
        assertEquals(List.of("key.immersivecombat.offhand_attack", "key.immersivecombat.sit"), KeyMapping.REGISTERED.stream().map(KeyMapping::getName).toList());
        assertEquals(1, ModCommonConfig.CONFIG.campfireRegenerationLevel.get());
    }

    @Test
    void configFileIsReadAndBadValuesFallBack() throws Exception {
        Path file = Path.of("config", "immersivecombat-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[retaliation]\nretaliationWindowSeconds = 5\nretaliationHealRatio = 1.5\n[regeneration]\ncampfireRegenerationLevel = 3\nsitRegenerationLevel = 0\n");
        try {
            StandInLoader.load().loadConfigs();
            assertEquals(5.0, ModCommonConfig.CONFIG.retaliationWindowSeconds.get());
            assertEquals(0.5, ModCommonConfig.CONFIG.retaliationHealRatio.get());
            assertEquals(3, ModCommonConfig.CONFIG.campfireRegenerationLevel.get());
            assertEquals(1, ModCommonConfig.CONFIG.sitRegenerationLevel.get());
        } finally {
            Files.delete(file);
            StandInLoader.load().loadConfigs();
        }
    }

    private void press(InputConstants.Type type, int key) {
        KeyMapping.click(type.getOrCreate(key));
        tick(1);
    }

    private void offhandClick() {
        press(InputConstants.Type.MOUSE, InputConstants.MOUSE_BUTTON_RIGHT);
    }

    @Test
    void offhandAttack() {
        player.setItemInHand(InteractionHand.OFF_HAND, sword(5));
        mc.crosshairPickEntity = zombie;
        offhandClick();
        assertEquals(14, zombie.getHealth());
        assertEquals(InteractionHand.OFF_HAND, player.swingingArm);
        assertEquals(List.of("level immersivecombat:swing_metal_blade players", "level immersivecombat:weapon_hit hostile"), sounds);
        assertEquals(List.of("immersivecombat:offhand_slash at 0.0 1.0 2.0 roll -0.785 sprite immersivecombat:slash"), mc.particleEngine.lines);
        assertEquals(0.4, zombie.getDeltaMovement().z, 1e-9, "light push");
    }

    @Test
    void offhandCooldownCritAndMisses() {
        player.setItemInHand(InteractionHand.OFF_HAND, sword(5));
        mc.crosshairPickEntity = zombie;
        offhandClick();
        tick(8);
        offhandClick();
        assertEquals(14, zombie.getHealth(), "within 10 ticks it only swings");
        assertEquals(3, sounds.size());

        player.fallDistance = 1;
        player.setOnGround(false);
        offhandClick();
        assertEquals(5, zombie.getHealth(), "a crit deals 1.5 x (1 + 5)");

        tick(10);
        mc.crosshairPickEntity = null;
        offhandClick();
        assertEquals(5, zombie.getHealth(), "no target: a swing only");
        assertEquals(6, sounds.size());

        tick(10);
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        player.swingingArm = null;
        mc.crosshairPickEntity = zombie;
        offhandClick();
        assertEquals(6, sounds.size(), "an empty offhand does nothing");
        assertNull(player.swingingArm);
    }

    @Test
    void sitting() {
        press(InputConstants.Type.KEYSYM, InputConstants.KEY_Z);
        assertEquals(Pose.SITTING, player.getForcedPose());
        assertEquals(Pose.SITTING, mc.player.getForcedPose());
        tick(1);
        assertEquals(0, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        mc.player.setForcedPose(null);
        tick(1);
        assertEquals(Pose.SITTING, mc.player.getForcedPose(), "the client keeps the pose");

        press(InputConstants.Type.KEYSYM, InputConstants.KEY_Z);
        assertNull(player.getForcedPose());
        assertNull(mc.player.getForcedPose());

        press(InputConstants.Type.KEYSYM, InputConstants.KEY_Z);
        player.startRiding(zombie);
        tick(1);
        assertNull(mc.player.getForcedPose(), "riding stands up");
    }

    @Test
    void voiceOfTheConfiguredGender() throws Exception {
        player.hurt(zombie.damageSources().mobAttack(zombie), 1);
        Path file = Path.of("config", "immersivecombat-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[voice]\ngender = \"FEMALE\"\n");
        try {
            StandInLoader.load().loadConfigs();
            tick(10);
            player.hurt(zombie.damageSources().mobAttack(zombie), 1);
            tick(10);
            player.hurt(zombie.damageSources().mobAttack(zombie), 100);
        } finally {
            Files.delete(file);
            StandInLoader.load().loadConfigs();
        }
        assertEquals(List.of("level immersivecombat:man_hurt players", "level immersivecombat:women_hurt players",
                "level immersivecombat:women_death players"), sounds);
    }

    @Test
    void hitStun() {
        player.setItemInHand(InteractionHand.MAIN_HAND, sword(5));
        player.attack(zombie);
        assertEquals(14, zombie.getHealth());
        assertEquals(1, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(20, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration());
        assertEquals(0, zombie.getDeltaMovement().z, "vanilla knockback is cancelled");

        player.hurt(zombie.damageSources().mobAttack(zombie), 2);
        assertEquals(18, player.getHealth());
        assertEquals(0, player.getDeltaMovement().z, "players take no knockback");
    }

    @Test
    void knockbackRules() {
        Zombie other = new Zombie(player.level());
        zombie.hurt(other.damageSources().mobAttack(other), 1);
        assertTrue(zombie.getDeltaMovement().z > 0, "a mob's hit keeps vanilla knockback");

        other.setPos(0, 0, 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, withKnockback(sword(1)));
        player.attack(other);
        assertEquals(0.5, other.getDeltaMovement().z, 1e-9, "Knockback I pushes the mob along the player's look");

        player.setItemInHand(InteractionHand.MAIN_HAND, sword(1));
        player.setItemInHand(InteractionHand.OFF_HAND, withKnockback(sword(1)));
        mc.crosshairPickEntity = zombie;
        zombie.setDeltaMovement(0, 0, 0);
        offhandClick();
        assertEquals(0.5 + 0.4, zombie.getDeltaMovement().z, 1e-9, "the offhand weapon's Knockback, then the light push");
    }

    @Test
    void retaliation() {
        player.hurt(zombie.damageSources().mobAttack(zombie), 4);
        player.setItemInHand(InteractionHand.MAIN_HAND, sword(5));
        player.attack(zombie);
        assertEquals(18, player.getHealth());
    }

    @Test
    void retaliationAddsUpPerAttackerWithinTheWindow() {
        Zombie other = new Zombie(player.level());
        player.hurt(zombie.damageSources().mobAttack(zombie), 4);
        tick(10);
        player.hurt(zombie.damageSources().mobAttack(zombie), 2);
        player.attack(other);
        assertEquals(14, player.getHealth(), "hitting another mob heals nothing");
        player.attack(zombie);
        assertEquals(17, player.getHealth());

        tick(10);
        player.hurt(zombie.damageSources().mobAttack(zombie), 2);
        tick(61);
        player.attack(zombie);
        assertEquals(15, player.getHealth(), "after the window nothing heals");
    }

    @Test
    void campfire() {
        placeAt(Blocks.CAMPFIRE, 4);
        tick(4);
        assertFalse(player.hasEffect(MobEffects.REGENERATION), "checked every 5 ticks");
        tick(1);
        assertEquals(0, player.getEffect(MobEffects.REGENERATION).getAmplifier());
    }

    @Test
    void campfireRadius() {
        placeAt(Blocks.CAMPFIRE, 5);
        tick(5);
        assertFalse(player.hasEffect(MobEffects.REGENERATION));
        placeAt(Blocks.SOUL_CAMPFIRE, -4);
        tick(5);
        assertTrue(player.hasEffect(MobEffects.REGENERATION));
    }

    @Test
    void backpack() {
        mc.setScreen(new CreativeModeInventoryScreen(mc.player));
        tick(9);
        assertEquals(List.of("play immersivecombat:backpack_open master"), sounds);
        tick(1);
        mc.setScreen(null);
        assertEquals(List.of("play immersivecombat:backpack_open master", "play immersivecombat:search master", "play immersivecombat:backpack_close master"), sounds);
    }

    @Test
    void loot() {
        mc.setScreen(container(27));
        mc.setScreen(container(5));
        mc.setScreen(null);
        assertEquals(List.of("play immersivecombat:loot blocks looping", "stop immersivecombat:loot",
                "play immersivecombat:loot blocks looping", "stop immersivecombat:loot"), sounds);
    }

    @Test
    void noLootForInventoryOrSlotlessMenu() {
        mc.setScreen(new InventoryScreen(mc.player));
        mc.setScreen(container(0));
        mc.setScreen(null);
        assertEquals(List.of("play immersivecombat:backpack_open master", "play immersivecombat:backpack_close master"), sounds);
    }

    @Test
    void slashParticle() {
        player.server.overworld.sendParticles(new SlashParticleOptions(0.5F, true), 1, 2, 3, 1, 0, 0, 0, 0);
        player.server.overworld.sendParticles(new SlashParticleOptions(-1, false), 1, 2, 3, 1, 0, 0, 0, 0);
        assertEquals(List.of("immersivecombat:offhand_slash at 1.0 2.0 3.0 roll 0.500 sprite immersivecombat:slash",
                "immersivecombat:mainhand_slash at 1.0 2.0 3.0 roll -1.000 sprite immersivecombat:slash"), mc.particleEngine.lines);

        Map<String, Object> stored = new HashMap<>();
        SlashParticleOptions.CODEC.encode(new SlashParticleOptions(0.25F, true), stored);
        assertEquals(Map.of("roll", 0.25F, "offhand", true), stored);
        assertEquals(new SlashParticleOptions(0.25F, true), SlashParticleOptions.CODEC.decode(stored));
    }

    @Test
    void weaponCategoriesByClassAndTag() {
        ItemAttributeModifiers none = ItemAttributeModifiers.EMPTY;
        assertEquals(WeaponCategory.AXE, WeaponCategoryHelper.categorize(new ItemStack(new AxeItem(none))));
        assertEquals(WeaponCategory.TOOL, WeaponCategoryHelper.categorize(new ItemStack(new HoeItem(none))));
        assertEquals(WeaponCategory.BLADE, WeaponCategoryHelper.categorize(new ItemStack(new Item(none, ItemTags.SWORDS))));
        assertEquals(WeaponCategory.TOOL, WeaponCategoryHelper.categorize(new ItemStack(new Item(none, ItemTags.PICKAXES))));
        assertEquals(WeaponCategory.OTHER, WeaponCategoryHelper.categorize(new ItemStack(new Item(none))));
        assertEquals(WeaponCategory.EMPTY, WeaponCategoryHelper.categorize(ItemStack.EMPTY));
        assertFalse(WeaponCategoryHelper.isWeapon(new ItemStack(new HoeItem(none))));
    }

    @Test
    void slashRollMirroredForOffhandAndTurnedTowardTarget() {
        assertEquals(Math.PI / 4, WeaponCategoryHelper.slashRoll(WeaponCategory.BLADE, player, zombie, false), 1e-6);
        assertEquals(-Math.PI / 4, WeaponCategoryHelper.slashRoll(WeaponCategory.BLADE, player, zombie, true), 1e-6);
        zombie.setPos(2, 0, 0);
        assertEquals(Math.PI / 4, WeaponCategoryHelper.slashRoll(WeaponCategory.AXE, player, zombie, false), 1e-6);
    }
}
