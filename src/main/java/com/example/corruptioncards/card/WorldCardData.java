/*
 * Holds card state for one running server in memory: the set of active permanent card IDs and the
 * hunt's duration and cooldown counters, both starting at 0.
 */
package com.example.corruptioncards.card;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class WorldCardData {
    /**
     * Weak keys let an entry be dropped once its server is otherwise unreachable.
     */
    private static final Map<MinecraftServer, WorldCardData> DATA = new WeakHashMap<>();

    private final Set<String> activePermanentCards = new HashSet<>();
    private int huntDuration, huntCooldown;

    public static WorldCardData get(ServerLevel level) {
        return DATA.computeIfAbsent(level.getServer(), server -> new WorldCardData());
    }

    /**
     * Returns the live set, not a copy, so callers add and remove IDs in place.
     */
    public Set<String> getActivePermanentCards() {
        return activePermanentCards;
    }

    public int getHuntDuration() {
        return huntDuration;
    }

    public void setHuntDuration(int duration) {
        huntDuration = duration;
    }

    public int getHuntCooldown() {
        return huntCooldown;
    }

    public void setHuntCooldown(int cooldown) {
        huntCooldown = cooldown;
    }
}
