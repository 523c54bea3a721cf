// Minecraft stand-in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos below() { return new BlockPos(x, y - 1, z); }
    public BlockPos above() { return new BlockPos(x, y + 1, z); }
    /**
     * Ignores y, unlike Minecraft.
     */
    public BlockPos relative(Direction direction) { return new BlockPos(x + direction.x, y, z + direction.z); }
}
