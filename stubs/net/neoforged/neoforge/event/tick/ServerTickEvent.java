// NeoForge stand-in.
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

/**
 * Only Post exists here, while NeoForge also has Pre.
 */
public abstract class ServerTickEvent extends Event {
    public static class Post extends ServerTickEvent {
        final MinecraftServer server;
        public Post(MinecraftServer server) { this.server = server; }
        public MinecraftServer getServer() { return server; }
    }
}
