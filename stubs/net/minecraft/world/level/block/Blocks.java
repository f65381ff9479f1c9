// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block AIR = new Block();
	public static final Block CAMPFIRE = new Block();
	public static final Block SOUL_CAMPFIRE = new Block();
}
