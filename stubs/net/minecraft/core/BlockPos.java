// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int x, int y, int z) {
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	/**
	 * Empty when from exceeds to on any axis, while Minecraft sorts the corners.
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
		List<BlockPos> all = new ArrayList<>();
		for (int x = from.x; x <= to.x; x++)
			for (int y = from.y; y <= to.y; y++)
				for (int z = from.z; z <= to.z; z++) all.add(new BlockPos(x, y, z));
		return all;
	}
}
