// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.server.level.*;

public class MinecraftServer {
	public final ServerLevel overworld = new ServerLevel(this);
	public ServerPlayer player;
	private int tickCount;
	public int getTickCount() { return tickCount; }
	public void tickServer() {
		tickCount++;
		overworld.tick();
	}
}
