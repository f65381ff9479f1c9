// Stand-in for Minecraft.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
	ResourceLocation getLocation();
	SoundSource getSource();
	boolean isLooping();
	/**
	 * Returns an empty RandomSource, where Minecraft's gives a working random.
	 */
	static RandomSource createUnseededRandom() { return new RandomSource() {}; }
	enum Attenuation { NONE }
}
