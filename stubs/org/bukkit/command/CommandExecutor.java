/*
 * Stand-in for the Minecraft server's Bukkit API: what runs a plug-in's command.
 */
package org.bukkit.command;

public interface CommandExecutor {

    /** false: the command was used wrong, and the server also sends its usage. */
    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
