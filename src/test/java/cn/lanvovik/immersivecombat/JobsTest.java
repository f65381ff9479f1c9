/*
 * Runs the combat mod against a one-player world that Minecraft.joinNewWorld builds fresh before
 * each test, with a zombie at distance 2 along z and set as the crosshair target. Each test
 * presses keys, runs ticks, deals damage or opens screens, then checks health, motion, effects,
 * poses and the lines the sound manager and particle engine record. A tick goes through
 * Minecraft.runTick, which ticks the server, then the sound manager, then posts the client tick
 * event, so where a press or tick sits decides what has been logged when an assertion runs.
 */
package cn.lanvovik.immersivecombat;

import static com.mojang.blaze3d.platform.InputConstants.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.immersivecombat.particle.SlashParticleOptions;

import java.nio.file.*;
import java.util.List;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.*;

class JobsTest {

    private final Minecraft mc = Minecraft.getInstance();
    /**
     * This is the sound manager's own log list, not a copy. Minecraft is one shared instance, so
     * the same list carries over from test to test.
     */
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
        // This is set after joinNewWorld, which resets the crosshair target to null. The offhand
        // tests need the zombie to be the target.
        mc.crosshairPickEntity = zombie;
        // joinNewWorld drops only delayed sounds, so the sound log and the particle lines from an
        // earlier test are cleared here by hand.
        sounds.clear();
        mc.particleEngine.lines.clear();
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) mc.runTick();
    }

    /**
     * Adds one click to every registered mapping bound to the key, then runs a tick so the client
     * tick handlers can use it; a key with no mapping does nothing.
     */
    private void press(Type type, int key) {
        KeyMapping.click(type.getOrCreate(key));
        tick(1);
    }

    private void hitByZombie(float damage) {
        player.hurt(zombie.damageSources().mobAttack(zombie), damage);
    }

    /**
     * Builds a single attack damage modifier of the given amount for the main-hand slot group.
     */
    private static ItemAttributeModifiers damage(double amount) {
        return new ItemAttributeModifiers(List.of(new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, new AttributeModifier(amount), EquipmentSlotGroup.MAINHAND)));
    }

    /**
     * Looks up knockback in the world's enchantment registry and puts it on the sword at the given
     * level.
     */
    private ItemStack sword(double damage, int knockback) {
        ItemStack sword = new ItemStack(new SwordItem(damage(damage)));
        sword.enchant(player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.KNOCKBACK), knockback);
        return sword;
    }

    /**
     * Anonymous subclasses give a menu with the given number of empty slots and a screen over it;
     * the loot test changes only the slot count.
     */
    private static AbstractContainerScreen<?> container(int slots) {
        AbstractContainerMenu menu = new AbstractContainerMenu() {};
        for (int i = 0; i < slots; i++) menu.slots.add(new Slot());
        return new AbstractContainerScreen<>(menu) {};
    }

    @Test
    void start() {
        // These are the counts the mod registered: 18 sound events, 2 particle types and 2 key
        // mappings.
        assertEquals(18, BuiltInRegistries.SOUND_EVENT.keySet().size());
        assertEquals(2, BuiltInRegistries.PARTICLE_TYPE.keySet().size());
        assertEquals(2, KeyMapping.REGISTERED.size());
    }

    @Test
    void offhandAttack() {
        // An axe-tagged item with 5 attack damage goes in the offhand, so a right click should
        // swing that arm, hit the zombie and log the axe swing and the hit sound.
        player.setItemInHand(OFF_HAND, new ItemStack(new Item(damage(5), ItemTags.AXES)));
        press(Type.MOUSE, MOUSE_BUTTON_RIGHT);
        assertEquals(14, zombie.getHealth());
        assertEquals(OFF_HAND, player.swingingArm);
        assertEquals(List.of("level immersivecombat:swing_metal_axe players", "level immersivecombat:weapon_hit hostile"), sounds);
        assertEquals(List.of("immersivecombat:offhand_slash at 0.0 1.0 2.0 roll -1.571 sprite immersivecombat:slash"), mc.particleEngine.lines);
        // The zombie at z 2 is pushed 0.4 along +z, away from the player at the origin.
        assertEquals(0.4, zombie.getDeltaMovement().z, 1e-9);
    }

    @Test
    void offhandRules() {
        player.setItemInHand(OFF_HAND, sword(5, 0));
        player.setItemInHand(MAIN_HAND, sword(1, 1));
        press(Type.MOUSE, MOUSE_BUTTON_RIGHT);
        tick(8);
        // This second press, 8 ticks after the first, must leave health at 14 and the push at 0.4,
        // so the main-hand knockback enchantment adds nothing to the offhand hit.
        press(Type.MOUSE, MOUSE_BUTTON_RIGHT);
        assertEquals(14, zombie.getHealth());
        assertEquals(0.4, zombie.getDeltaMovement().z, 1e-9);
        // While falling and off the ground, the next press takes the zombie's health from 14 to 5.
        player.fallDistance = 1;
        player.setOnGround(false);
        press(Type.MOUSE, MOUSE_BUTTON_RIGHT);
        assertEquals(5, zombie.getHealth());
        tick(10);
        // With no entity under the crosshair, the press leaves health at 5, and the sound count is
        // 6.
        mc.crosshairPickEntity = null;
        press(Type.MOUSE, MOUSE_BUTTON_RIGHT);
        assertEquals(5, zombie.getHealth());
        assertEquals(6, sounds.size());
        tick(10);
        // With an empty offhand, a right click adds no sound.
        player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
        press(Type.MOUSE, MOUSE_BUTTON_RIGHT);
        assertEquals(6, sounds.size());
    }

    @Test
    void hitStun() {
        player.setItemInHand(MAIN_HAND, sword(5, 0));
        // A main-hand hit gives slowness at amplifier 1 for 20 ticks, and no push when the sword
        // has no knockback.
        player.attack(zombie);
        assertEquals(14, zombie.getHealth());
        assertEquals(1, zombie.getEffect(MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(20, zombie.getEffect(MOVEMENT_SLOWDOWN).getDuration());
        assertEquals(0, zombie.getDeltaMovement().z);
        // The player also takes no push from the zombie's hit.
        hitByZombie(2);
        assertEquals(0, player.getDeltaMovement().z);
        tick(10);
        // Knockback 1 on the sword gives a push of 0.5.
        player.setItemInHand(MAIN_HAND, sword(1, 1));
        player.attack(zombie);
        assertEquals(0.5, zombie.getDeltaMovement().z, 1e-9);
        tick(10);
        // A hit from a different zombie, not from the player, pushes the zombie further than 0.5.
        zombie.hurt(player.damageSources().mobAttack(new Zombie(player.level())), 1);
        assertTrue(zombie.getDeltaMovement().z > 0.5);
    }

    @Test
    void retaliation() {
        hitByZombie(4);
        tick(10);
        // After taking 4 and then 2 from this zombie, hitting another zombie leaves health at 14,
        // while hitting this one brings it to 17.
        hitByZombie(2);
        player.attack(new Zombie(player.level()));
        assertEquals(14, player.getHealth());
        player.attack(zombie);
        assertEquals(17, player.getHealth());
        tick(10);
        hitByZombie(2);
        // 61 ticks after the last hit, striking back no longer restores health, so it stays at 15.
        tick(61);
        player.attack(zombie);
        assertEquals(15, player.getHealth());
    }

    @Test
    void campfire() {
        hitByZombie(2);
        // A campfire 5 blocks away along x gives no regeneration after 5 ticks, and a soul
        // campfire 4 blocks away gives none after 4 more ticks; 51 ticks later health is 19.
        player.level().setBlockAndUpdate(new BlockPos(5, 0, 0), Blocks.CAMPFIRE.defaultBlockState());
        tick(5);
        assertFalse(player.hasEffect(REGENERATION));
        player.level().setBlockAndUpdate(new BlockPos(-4, 0, 0), Blocks.SOUL_CAMPFIRE.defaultBlockState());
        tick(4);
        assertFalse(player.hasEffect(REGENERATION));
        tick(51);
        assertEquals(19, player.getHealth());
    }

    @Test
    void sitting() {
        hitByZombie(2);
        // Z forces the server player into the sitting pose, and 51 ticks later health is 19.
        press(Type.KEYSYM, KEY_Z);
        assertEquals(Pose.SITTING, player.getForcedPose());
        tick(51);
        assertEquals(19, player.getHealth());
        // The next tick sets the client player's cleared pose back to sitting.
        mc.player.setForcedPose(null);
        tick(1);
        assertEquals(Pose.SITTING, mc.player.getForcedPose());
        // A second Z clears the pose; sitting again and then riding the zombie leaves the client
        // pose null.
        press(Type.KEYSYM, KEY_Z);
        assertNull(mc.player.getForcedPose());
        press(Type.KEYSYM, KEY_Z);
        player.startRiding(zombie);
        tick(1);
        assertNull(mc.player.getForcedPose());
    }

    @Test
    void backpack() {
        // Opening the creative inventory logs one sound within 9 ticks and the search sound on the
        // 10th, and closing it logs the close sound.
        mc.setScreen(new CreativeModeInventoryScreen(mc.player));
        tick(9);
        assertEquals(1, sounds.size());
        tick(1);
        mc.setScreen(null);
        assertEquals(List.of("play immersivecombat:backpack_open master", "play immersivecombat:search master", "play immersivecombat:backpack_close master"), sounds);
    }

    @Test
    void loot() {
        // 27 slots start the looping loot sound, and 5 slots stop and restart it. The player
        // inventory stops it and logs backpack_open, and the 0-slot container logs only the close
        // for the inventory it replaces.
        mc.setScreen(container(27));
        mc.setScreen(container(5));
        mc.setScreen(new InventoryScreen(mc.player));
        mc.setScreen(container(0));
        mc.setScreen(null);
        assertEquals(List.of("play immersivecombat:loot blocks looping", "stop immersivecombat:loot", "play immersivecombat:loot blocks looping",
                "stop immersivecombat:loot", "play immersivecombat:backpack_open master", "play immersivecombat:backpack_close master"), sounds);
    }

    @Test
    void slashParticle() {
        // One particle at 1, 2, 3, whose options carry -1 and false, comes out as mainhand_slash
        // with roll -1.000.
        player.server.overworld.sendParticles(new SlashParticleOptions(-1, false), 1, 2, 3, 1, 0, 0, 0, 0);
        assertEquals(List.of("immersivecombat:mainhand_slash at 1.0 2.0 3.0 roll -1.000 sprite immersivecombat:slash"), mc.particleEngine.lines);
    }

    @Test
    void voiceOfTheConfiguredGender() throws Exception {
        hitByZombie(1);
        // Writes a common config that sets the voice gender to FEMALE and reloads configs, so the
        // hurt sound changes from man_hurt to women_hurt and a 100-damage hit plays women_death.
        Path file = Files.createDirectories(Path.of("config")).resolve("immersivecombat-common.toml");
        Files.writeString(file, "[voice]\ngender = \"FEMALE\"\n");
        try {
            StandInLoader.load().loadConfigs();
            tick(10);
            hitByZombie(1);
            tick(10);
            hitByZombie(100);
        } finally {
            Files.delete(file);
            StandInLoader.load().loadConfigs();
        }
        assertEquals(List.of("level immersivecombat:man_hurt players", "level immersivecombat:women_hurt players",
                "level immersivecombat:women_death players"), sounds);
    }
}
