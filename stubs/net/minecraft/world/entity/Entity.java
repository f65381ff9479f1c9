// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final UUID uuid = UUID.randomUUID();
	private final Level level;
	private final float height;
	private double x, y, z;
	private float yRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	/**
	 * Starts on the ground, unlike Minecraft, where it starts false.
	 */
	private boolean onGround = true;
	private Entity vehicle;
	public int tickCount, invulnerableTime;
	public float fallDistance;
	protected Entity(Level level, float height) { this.level = level; this.height = height; }
	/**
	 * Only counts ticks, while Minecraft's Entity.tick also runs baseTick.
	 */
	public void tick() { tickCount++; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public Level level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public float getBbHeight() { return height; }
	public float getYRot() { return yRot; }
	/**
	 * Pitch is ignored here; Minecraft's look vector also uses xRot.
	 */
	public Vec3 getLookAngle() { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }
	public float distanceTo(Entity o) { return (float) Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public void push(double x, double y, double z) { deltaMovement = new Vec3(deltaMovement.x + x, deltaMovement.y + y, deltaMovement.z + z); }
	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	/**
	 * Always false here, while Minecraft checks fluids.
	 */
	public boolean isInWater() { return false; }
	public boolean isPassenger() { return vehicle != null; }
	public boolean startRiding(Entity vehicle) { this.vehicle = vehicle; return true; }
	public boolean isSpectator() { return false; }
	public boolean isAttackable() { return true; }
	public boolean skipAttackInteraction(Entity attacker) { return false; }
	public abstract SoundSource getSoundSource();
	public DamageSources damageSources() { return new DamageSources(); }
}
