// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends Item {
	public SwordItem(ItemAttributeModifiers attributeModifiers) { super(attributeModifiers); }
}
