// Stand-in for Minecraft.
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }
	/**
	 * A zero vector gives NaN here, where Minecraft returns ZERO.
	 */
	public Vec3 normalize() { return scale(1 / Math.sqrt(x * x + y * y + z * z)); }
}
