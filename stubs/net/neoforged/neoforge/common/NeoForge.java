// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;

public final class NeoForge {
	public static final IEventBus EVENT_BUS = BusBuilder.builder().startShutdown().classChecker(type -> {
		if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type + " belongs on the mod bus");
	}).build();
}
