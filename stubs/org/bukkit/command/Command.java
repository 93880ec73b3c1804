/*
 * Stand-in for the Minecraft server's Bukkit API: a command as its executor is handed it.
 */
package org.bukkit.command;

public class Command {
}
