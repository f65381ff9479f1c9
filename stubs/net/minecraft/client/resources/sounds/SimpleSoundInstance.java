// Stand-in for Minecraft.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;
	private final SoundSource source;
	private final boolean looping;
	public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random, boolean looping,
			int delay, Attenuation attenuation, double x, double y, double z, boolean relative) {
		// Keeps only location, source and looping; Minecraft also stores volume, pitch, delay,
		// attenuation and position.
		this.location = location; this.source = source; this.looping = looping;
	}
	public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
		return new SimpleSoundInstance(sound.getLocation(), SoundSource.MASTER, 0.25F, pitch, null, false, 0, Attenuation.NONE, 0, 0, 0, true);
	}
	public ResourceLocation getLocation() { return location; }
	public SoundSource getSource() { return source; }
	public boolean isLooping() { return looping; }
}
