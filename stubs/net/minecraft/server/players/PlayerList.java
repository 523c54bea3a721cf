// Minecraft stand-in.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;

public class PlayerList {
    /**
     * Prints to standard output here instead of messaging players.
     */
    public void broadcastSystemMessage(Component message, boolean overlay) { System.out.println("[Server] " + message.getString()); }
}
