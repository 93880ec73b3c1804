/*
 * Stand-in for the Minecraft server's Bukkit API: a command that a plug-in's plugin.yml lists.
 */
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String name;
    private CommandExecutor executor;

    public PluginCommand(String name) {
        this.name = name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the typed command as a server does: a false answer also sends the usage. */
    public void execute(CommandSender sender, String label, String[] args) {
        if (!executor.onCommand(sender, this, label, args)) {
            // Bukkit sends plugin.yml's usage instead.
            sender.sendMessage("/" + name);
        }
    }
}
