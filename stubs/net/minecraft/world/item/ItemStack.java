// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Item item;
	private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();
	public ItemStack(Item item) { this.item = item; }
	/**
	 * There is no count here, so only a null item makes a stack empty.
	 */
	public boolean isEmpty() { return item == null; }
	public Item getItem() { return item; }
	public boolean is(TagKey<Item> tag) { return !isEmpty() && item.tags.contains(tag); }
	public ItemAttributeModifiers getAttributeModifiers() { return isEmpty() ? ItemAttributeModifiers.EMPTY : item.attributeModifiers; }
	public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
	public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
}
