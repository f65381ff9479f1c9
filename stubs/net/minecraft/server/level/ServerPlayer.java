// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public ServerPlayer(MinecraftServer server, ServerLevel level) {
		super(level);
		this.server = server;
	}
	public void tick() {
		super.tick();
		// Posts only the Post event, while NeoForge also posts Pre.
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
