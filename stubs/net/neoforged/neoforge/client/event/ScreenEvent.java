// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;

public abstract class ScreenEvent extends Event {
	private final Screen screen;
	protected ScreenEvent(Screen screen) { this.screen = screen; }
	public Screen getScreen() { return screen; }
	/**
	 * Cannot be canceled or redirected here, unlike NeoForge's cancel and setNewScreen.
	 */
	public static class Opening extends ScreenEvent {
		private final Screen newScreen;
		public Opening(Screen currentScreen, Screen newScreen) { super(currentScreen); this.newScreen = newScreen; }
		public Screen getNewScreen() { return newScreen; }
	}
	public static class Closing extends ScreenEvent {
		public Closing(Screen screen) { super(screen); }
	}
}
