// Stand-in for Minecraft (single player, integrated server).
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final ParticleEngine particleEngine = new ParticleEngine();
	private final SoundManager soundManager = new SoundManager();
	private MinecraftServer server;
	public ClientLevel level;
	public Player player;
	public Screen screen;
	public Entity crosshairPickEntity;
	public static Minecraft getInstance() { return INSTANCE; }
	public SoundManager getSoundManager() { return soundManager; }
	public MinecraftServer getSingleplayerServer() { return server; }
	public ServerPlayer joinNewWorld() {
		server = new MinecraftServer();
		server.overworld.addFreshEntity(server.player = new ServerPlayer(server, server.overworld));
		player = new Player(level = new ClientLevel()) {};
		screen = null;
		crosshairPickEntity = null;
		soundManager.stop();
		return server.player;
	}
	public void setScreen(Screen newScreen) {
		if (screen != null) NeoForge.EVENT_BUS.post(new ScreenEvent.Closing(screen));
		// The Opening event's cancellation or replacement screen is ignored here, while NeoForge's
		// Minecraft honours both.
		if (newScreen != null) NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen, newScreen));
		screen = newScreen;
	}
	public void runTick() {
		server.tickServer();
		soundManager.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}
}
