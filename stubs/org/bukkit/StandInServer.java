/*
 * Stand-in for the Minecraft server's part of loading a plug-in and running typed commands
 * (the server is not served by any registry reached here). It loads the plug-in that plugin.yml
 * names, enables it, then reads standard input a line at a time until "stop" or its end:
 *   join NAME [PERMISSION...]   a player joins with those permissions
 *   NAME /COMMAND [ARGS...]     that online player types the command
 *   console COMMAND [ARGS...]   the command is typed at the server console
 * and then disables the plug-in.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public static void run(BufferedReader in) throws Exception {
        Bukkit.players.clear();
        Bukkit.console = new CommandSender("CONSOLE", null);

        Map<String, Object> description;
        try (InputStream yml = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(yml);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new PluginCommand((String) name));
        }
        plugin.onEnable();

        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("join") && words.length > 1) {
                Bukkit.players.add(new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length))));
                continue;
            }
            CommandSender sender = words[0].equals("console") ? Bukkit.console : Bukkit.getPlayer(words[0]);
            if (sender == null || words.length < 2) {
                if (!words[0].isEmpty()) {
                    System.out.println("Type: join NAME [PERMISSION...], NAME /COMMAND [ARGS...], console COMMAND [ARGS...] or stop");
                }
                continue;
            }
            String label = words[1].startsWith("/") ? words[1].substring(1) : words[1];
            PluginCommand command = plugin.getCommand(label.toLowerCase());
            if (command == null) {
                sender.sendMessage("Unknown command: /" + label);
            } else {
                command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
            }
        }
        plugin.onDisable();
    }
}
