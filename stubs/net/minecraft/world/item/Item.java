// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Item {
	final ItemAttributeModifiers attributeModifiers;
	final Set<TagKey<Item>> tags;
	@SafeVarargs
	public Item(ItemAttributeModifiers attributeModifiers, TagKey<Item>... tags) { this.attributeModifiers = attributeModifiers; this.tags = Set.of(tags); }
}
