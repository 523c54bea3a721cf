// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Integer> {
    public int getInt(String key) { return getOrDefault(key, 0); }
    public void putInt(String key, int value) { put(key, value); }
    public boolean getBoolean(String key) { return getInt(key) != 0; }
    public void putBoolean(String key, boolean value) { putInt(key, value ? 1 : 0); }
}
