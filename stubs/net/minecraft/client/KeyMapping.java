// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;

public class KeyMapping {
	public static final List<KeyMapping> REGISTERED = new ArrayList<>();
	private final InputConstants.Key key;
	private int clicks;
	/**
	 * Unlike Minecraft's constructor, this one registers nothing itself.
	 */
	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) { this.key = type.getOrCreate(keyCode); }
	public static void click(InputConstants.Key key) { REGISTERED.stream().filter(k -> k.key.equals(key)).forEach(k -> k.clicks++); }
	public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
}
