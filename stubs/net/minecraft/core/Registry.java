// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final Map<ResourceLocation, Holder<T>> byId = new LinkedHashMap<>();
	public void register(ResourceLocation id, T value) { byId.put(id, Holder.direct(value)); }
	public Set<ResourceLocation> keySet() { return byId.keySet(); }
	/**
	 * Throws NullPointerException when missing; Minecraft throws IllegalStateException.
	 */
	public Holder<T> getHolderOrThrow(ResourceKey<T> key) { return Objects.requireNonNull(byId.get(key.location()), key.toString()); }
	public ResourceLocation getKey(T value) {
		for (var entry : byId.entrySet()) if (entry.getValue().value() == value) return entry.getKey();
		return null;
	}
}
