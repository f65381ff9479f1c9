// Stand-in for Minecraft (enchantments only).
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.*;

public class RegistryAccess {
	public static final RegistryAccess WORLD = new RegistryAccess();
	private final Registry<Enchantment> enchantments = new Registry<>();
	/**
	 * Only the enchantment registry exists, and it holds knockback alone.
	 */
	private RegistryAccess() { enchantments.register(Enchantments.KNOCKBACK.location(), new Enchantment()); }
	public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		if (!key.equals(Registries.ENCHANTMENT)) throw new IllegalStateException("Missing registry " + key);
		return (Registry<E>) enchantments;
	}
}
