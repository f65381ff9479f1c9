// Stand-in for Minecraft: sprites by texture name.
package net.minecraft.client.particle;

public interface SpriteSet {
	String get(int age, int lifetime);
}
