// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class HoeItem extends Item {
	public HoeItem(ItemAttributeModifiers attributeModifiers) { super(attributeModifiers); }
}
