// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    public Level level;
    public Vec3 position = new Vec3(0, 0, 0), motion = position;
    public Direction direction = Direction.NORTH;
    public boolean alive = true, horizontalCollision;
    final CompoundTag persistentData = new CompoundTag();
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getY() { return position.y; }
    /**
     * Every entity is 1.8 tall and 0.6 wide here, unlike Minecraft, where size depends on the
     * entity type and pose.
     */
    public float getBbHeight() { return 1.8F; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z)); }
    public Direction getDirection() { return direction; }
    public AABB getBoundingBox() { return new AABB(position.add(-0.3, 0, -0.3), position.add(0.3, getBbHeight(), 0.3)); }
    public Vec3 getDeltaMovement() { return motion; }
    public void setDeltaMovement(Vec3 motion) { this.motion = motion; }
    public void setDeltaMovement(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public double distanceToSqr(Entity other) { return Math.pow(position.distanceTo(other.position), 2); }
    public boolean isAlive() { return alive; }
    public CompoundTag getPersistentData() { return persistentData; }
}
