// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public static final int KEY_Z = 90;
	public static final int MOUSE_BUTTON_RIGHT = 1;
	public enum Type {
		KEYSYM, MOUSE;
		/**
		 * Returns a new Key each call; Minecraft caches one per code.
		 */
		public Key getOrCreate(int code) { return new Key(this, code); }
	}
	public record Key(Type type, int value) {}
}
