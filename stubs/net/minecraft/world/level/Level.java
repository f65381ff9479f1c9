// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
	private final boolean clientSide;
	private long gameTime;
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return gameTime; }
	public void tick() { gameTime++; List.copyOf(entities.values()).forEach(Entity::tick); }
	public boolean addFreshEntity(Entity entity) { return entities.put(entity.getId(), entity) == null; }
	public Entity getEntity(int id) { return entities.get(id); }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }
	public RegistryAccess registryAccess() { return RegistryAccess.WORLD; }
	/**
	 * Position, volume, pitch and except are ignored, unlike Minecraft, which plays the sound at
	 * that point.
	 */
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Minecraft.getInstance().getSoundManager().heard("level", sound.getLocation(), source, false);
	}
}
