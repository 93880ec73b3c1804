/*
 * Stand-in for the Minecraft server's Bukkit API: one who can type a command, a player or the
 * console. It prints what it is sent as "[NAME] message" and keeps it.
 */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommandSender {

    private final String name;
    private final Set<String> permissions;
    public final List<String> messages = new ArrayList<>();

    /** permissions: those given when joining, or null for the console, which has every one. */
    public CommandSender(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        // Only given ones; Bukkit also applies defaults and op.
        return permissions == null || permissions.contains(permission);
    }

    public String getName() {
        return name;
    }
}
