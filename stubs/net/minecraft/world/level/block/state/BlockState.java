// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public record BlockState(Block block) {
    public boolean is(Block other) { return block.equals(other); }
    public boolean isAir() { return is(Blocks.AIR); }
    /**
     * Any non-air block counts as solid here, unlike Minecraft.
     */
    public boolean isSolid() { return !isAir(); }
    public boolean hasBlockEntity() { return false; }
    public float getDestroySpeed(Level level, BlockPos pos) { return block.hardness(); }
    public String toString() { return block.name(); }
}
