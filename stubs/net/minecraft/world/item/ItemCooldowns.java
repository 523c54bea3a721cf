// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.HashMap;

public class ItemCooldowns extends HashMap<Item, Integer> {
    /**
     * Stores raw ticks that never count down, unlike Minecraft.
     */
    public void addCooldown(Item item, int ticks) { put(item, ticks); }
}
