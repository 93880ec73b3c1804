/*
 * Stand-in for the Minecraft server's Bukkit API (not served by any registry reached here):
 * only what the plug-in calls. The server state it answers from is set by StandInServer.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {

    static final List<Player> players = new ArrayList<>();
    static CommandSender console;

    public static CommandSender getConsoleSender() {
        return console;
    }

    /** The online players, in the order they joined. */
    public static List<Player> getOnlinePlayers() {
        return players;
    }

    /** The online player of that name, ignoring case, else null. */
    public static Player getPlayer(String name) {
        // Whole names only; Bukkit also matches a prefix.
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
