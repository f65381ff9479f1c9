/*
 * Sorts an item stack into a weapon category using its item class or the vanilla tool tags. That
 * category decides whether the item counts as a weapon. It also sets the base roll of a slash
 * particle, which is then tilted by how far the target sits to the side of the attacker's view.
 */
package cn.lanvovik.immersivecombat.combat;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.Vec3;

public final class WeaponCategoryHelper {

    public enum WeaponCategory {
        AXE,
        BLADE,
        TOOL,
        OTHER,
        EMPTY
    }

    public static WeaponCategory categorize(ItemStack stack) {
        if (stack.isEmpty()) return WeaponCategory.EMPTY;

        Item item = stack.getItem();
        // Checks run in order, so an item that is both a sword and an axe is classed as BLADE.
        if (item instanceof SwordItem || stack.is(ItemTags.SWORDS)) return WeaponCategory.BLADE;
        if (item instanceof AxeItem || stack.is(ItemTags.AXES)) return WeaponCategory.AXE;
        if (item instanceof PickaxeItem || item instanceof HoeItem || item instanceof ShovelItem
                || stack.is(ItemTags.PICKAXES) || stack.is(ItemTags.HOES) || stack.is(ItemTags.SHOVELS)) return WeaponCategory.TOOL;

        // Any non-empty item that matches none of the checks above ends up here.
        return WeaponCategory.OTHER;
    }

    /**
     * Only AXE and BLADE count; tools and other items do not.
     */
    public static boolean isWeapon(ItemStack stack) {
        WeaponCategory cat = categorize(stack);
        return cat == WeaponCategory.AXE || cat == WeaponCategory.BLADE;
    }

    /**
     * Computes the roll angle for a slash decal based on weapon category and angle to target.
     * Base roll: axe = 90°, blade = 45°. Mirrored for offhand.
     * Angle to target adds -45° to +45° rotation spread.
     */
    public static float slashRoll(WeaponCategory category, Player attacker, Entity target, boolean offhand) {
        // TOOL, OTHER and EMPTY all keep a base roll of 0.
        float base = 0f;
        if (category == WeaponCategory.AXE) {
            base = (float) Math.PI / 2f;
        } else if (category == WeaponCategory.BLADE) {
            base = (float) Math.PI / 4f;
        }
        if (offhand) {
            base = -base;
        }

        // Compute signed side offset of the target relative to the attacker's facing (in horizontal plane)
        double dx = target.getX() - attacker.getX();
        double dz = target.getZ() - attacker.getZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        double side = 0;
        // This guard avoids dividing by zero when the target is directly above or below the
        // attacker.
        if (horizontal > 0.0001) {
            Vec3 look = attacker.getLookAngle();
            // This is the cross product of the look vector's horizontal part with the unit
            // direction to the target, so it stays between -1 and 1. For example, facing +z with
            // the target at +x gives (0*0 - 1*1)/1 = -1.
            side = (look.x * dz - look.z * dx) / horizontal;
        }
        // For an axe swung in the main hand at a target straight ahead, side is 0 and the roll is
        // π/2. With side -1, the roll becomes π/2 - π/4 = π/4.
        return base + (float) (side * (Math.PI / 4.0));
    }
}
