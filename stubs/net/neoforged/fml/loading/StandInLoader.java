// Stand-in for FML loading the mod, once per JVM.
package net.neoforged.fml.loading;

import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLoader {
	private static ModContainer container;
	public static ModContainer load() throws Exception {
		if (container != null) return container;
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		Path root = Path.of(StandInLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		for (Path file : Files.walk(root).filter(p -> p.toString().endsWith(".class")).toList()) {
			String name = root.relativize(file).toString().replace('/', '.');
			// Each class is loaded without running its static initializer, since only its
			// annotations are read here.
			Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, StandInLoader.class.getClassLoader());
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container = new ModContainer(mod.value()));
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber == null || !subscriber.modid().equals("immersivecombat") || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
			boolean modEvents = Arrays.stream(type.getMethods()).anyMatch(m -> m.isAnnotationPresent(SubscribeEvent.class)
					&& IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
			(modEvents ? modBus : NeoForge.EVENT_BUS).register(type);
		}
		// Registration events go out in this fixed order, before the game bus starts and before
		// configs load.
		modBus.post(new RegisterEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
		modBus.post(new RegisterPayloadHandlersEvent());
		NeoForge.EVENT_BUS.start();
		container.loadConfigs();
		return container;
	}
}
