// Minecraft stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air", 0), STONE = new Block("stone", 1.5F), COBBLESTONE = new Block("cobblestone", 2), OBSIDIAN = new Block("obsidian", 50), BEDROCK = new Block("bedrock", -1);
}
