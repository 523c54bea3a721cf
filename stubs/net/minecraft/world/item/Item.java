// Minecraft stand-in.
package net.minecraft.world.item;

public record Item(String name) {
    public boolean is(Item item) { return equals(item); }
    public String toString() { return name; }
}
