// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
	/**
	 * The sprite is a texture name here, not an atlas sprite.
	 */
	protected String sprite;
	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
	public void setSpriteFromAge(SpriteSet sprites) { sprite = sprites.get(age, lifetime); }
}
