// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class AxeItem extends Item {
	public AxeItem(ItemAttributeModifiers attributeModifiers) { super(attributeModifiers); }
}
