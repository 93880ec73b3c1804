/*
 * Stand-in for the Minecraft server's Bukkit API: what a plug-in's main class extends.
 */
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    /** The commands that plugin.yml lists, made known by the server when it loads the plug-in. */
    public final Map<String, PluginCommand> commands = new HashMap<>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** The command of that name from plugin.yml, else null. */
    public PluginCommand getCommand(String name) {
        // Case-sensitive, unlike Bukkit's getCommand.
        return commands.get(name);
    }
}
