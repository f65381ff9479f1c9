// Stand-in for NeoForge: binds its entries on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final Registry<T> registry;
	private final String namespace;
	private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();
	private DeferredRegister(Registry<T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }
	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
		DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name), factory);
		entries.add(holder);
		return holder;
	}
	public void register(IEventBus modBus) {
		// Binds every entry on each RegisterEvent, whatever its registry; NeoForge binds only for
		// this register's registry.
		modBus.addListener(RegisterEvent.class, event -> entries.forEach(h -> registry.register(h.id, h.bind())));
	}
}
