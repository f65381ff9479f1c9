// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
	public Zombie(Level level) { super(level, 1.95F); }
	public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
}
