// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ShovelItem extends Item {
	public ShovelItem(ItemAttributeModifiers attributeModifiers) { super(attributeModifiers); }
}
