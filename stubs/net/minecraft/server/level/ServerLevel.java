// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel(MinecraftServer server) { super(false); }
	public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		// Makes client particles directly, where Minecraft sends packets to players instead.
		for (int i = 0; i < count; i++) Minecraft.getInstance().particleEngine.createParticle(options, x, y, z, xDist, yDist, zDist);
		return count;
	}
}
