// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class PickaxeItem extends Item {
	public PickaxeItem(ItemAttributeModifiers attributeModifiers) { super(attributeModifiers); }
}
