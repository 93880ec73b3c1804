/*
 * Handles the chat command for players. With the single argument clear it floods every online
 * player's chat with blank lines; with clear and a name it does the same for one player; with lang
 * or language it stores de or en in the config. Each branch checks its own permission before
 * acting, and every reply is worded in the language read from CFGChatClear at the moment it is
 * sent. Anything unmatched falls back to the help text.
 */
package com.quateza.commands;

import com.quateza.CFGChatClear;
import com.quateza.ClearChat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandChat implements CommandExecutor {

    /**
     * Checks run nested in a fixed order: label, then sender type, then argument count, then first
     * argument, then permission. Every handled label returns true, so Bukkit never prints the
     * usage line, even for wrong arguments.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        Player p;

        if (label.equalsIgnoreCase("chat")) {

            // Non-player senders such as the console only get the must-be-a-player reply, so no
            // branch below runs for them.
            if (sender instanceof Player) {

                if (args.length == 1) {

                    if (args[0].equalsIgnoreCase("clear")) {

                        if(sender.hasPermission("chat.clear")){

                            // Every online player, the sender included, gets 150 blank lines. The
                            // sender then gets the you-cleared reply and everyone else the
                            // your-chat-was-cleared notice.
                            for (Player p1 : Bukkit.getOnlinePlayers()) {
                                // push the old messages out of view with empty lines
                                for (int i = 0; i < 150; i++) {
                                    p1.sendMessage("");
                                }

                                // Players are told apart by name, so the sender is matched even
                                // though it is typed as CommandSender.
                                if (!p1.getName().equals(sender.getName())) {
                                    chatwascleared(p1);
                                } else {
                                    youclearedAll(sender);
                                }
                            }
                        } else {
                            noPerm(sender);
                        }
                    } else {
                        help(sender);
                    }

                } else if (args.length == 2) {

                    if (args[0].equalsIgnoreCase("clear")) {

                        if(sender.hasPermission("chat.clearplayer")) {

                            try {
                                // Bukkit.getPlayer returns null when no online player matches the
                                // name. The first sendMessage below then throws
                                // NullPointerException, and the catch answers with notFound
                                // instead of clearing anything.
                                p = Bukkit.getPlayer(args[1]);

                                for (int i = 0; i < 150; i++) {
                                    p.sendMessage("");
                                }
                                // The target gets the notice and the sender the confirmation. For
                                // example, /chat clear <NAME> tells <NAME> their chat was cleared
                                // and tells the sender it cleared <NAME>'s chat.
                                chatwascleared(p);
                                youcleared(sender, p);
                                return true;
                            } catch (NullPointerException e) {
                                notFound(sender, args[1]);
                                return true;
                            }
                        } else {
                            noPerm(sender);
                        }
                    } else if(args[0].equalsIgnoreCase("lang") || args[0].equalsIgnoreCase("language")){

                        if(sender.hasPermission("chat.changelang")){

                            // Only de and en are stored, compared without case. So /chat lang DE
                            // saves de, while /chat lang fr shows help and leaves the config
                            // unchanged.
                            if(args[1].equalsIgnoreCase("de")){

                                CFGChatClear.setLanguage("de");
                                langSaved(sender);

                            } else if(args[1].equalsIgnoreCase("en")){

                                CFGChatClear.setLanguage("en");
                                langSaved(sender);

                            } else {
                                help(sender);
                            }
                        } else {
                            noPerm(sender);
                        }
                    } else {
                        help(sender);
                    }

                } else {
                    help(sender);
                }

            } else {
                errorPlayer(sender);
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the language back from the config after setLanguage has saved it, so the reply is
     * already in the new language. The console line is always in English.
     */
    private void langSaved(CommandSender sender) {
        if (CFGChatClear.getLanguage().equalsIgnoreCase("de")) {
            sender.sendMessage(ClearChat.PREFIX + "§aSprache zu Deutsch gewächselt!");
            Bukkit.getConsoleSender().sendMessage(ClearChat.PREFIX + "§aLanguage changed to German!");
        } else if (CFGChatClear.getLanguage().equalsIgnoreCase("en")) {
            sender.sendMessage(ClearChat.PREFIX + "§aLanguage changed to English!");
            Bukkit.getConsoleSender().sendMessage(ClearChat.PREFIX + "§aLanguage changed to English!");
        }
    }

    /**
     * Like the other reply helpers, this picks its text by the stored language at call time. A
     * stored value other than de or en, in any case, sends nothing.
     */
    private void youclearedAll(CommandSender sender) {
        if (CFGChatClear.getLanguage().equalsIgnoreCase("de")) {
            sender.sendMessage(ClearChat.PREFIX + "§aDu hast den §dChat §agelöcht!");
        } else if (CFGChatClear.getLanguage().equalsIgnoreCase("en")) {
            sender.sendMessage(ClearChat.PREFIX + "§aYou cleared the §dchat§a!");
        }
    }

    /**
     * The only reply that does not depend on the language setting.
     */
    private void noPerm(CommandSender sender) {
        sender.sendMessage(ClearChat.PREFIX + "§4No Permission!");
    }

    /**
     * Echoes the name exactly as typed, since no player object exists for it.
     */
    private void notFound(CommandSender sender, String player) {
        if (CFGChatClear.getLanguage().equalsIgnoreCase("de")) {
            sender.sendMessage(ClearChat.PREFIX + "§cSpieler §d" + player + "§c nicht gefunden!");
        } else if (CFGChatClear.getLanguage().equalsIgnoreCase("en")) {
            sender.sendMessage(ClearChat.PREFIX + "§cPlayer §d" + player + "§c not found!");
        }
    }

    private void youcleared(CommandSender sender, Player p) {
        if (CFGChatClear.getLanguage().equalsIgnoreCase("de")) {
            sender.sendMessage(ClearChat.PREFIX + "§aDu hast den Chat von §d" + p.getName() + "§a geleert!");
        } else if (CFGChatClear.getLanguage().equalsIgnoreCase("en")) {
            sender.sendMessage(ClearChat.PREFIX + "§aYou cleared the chat from §d" + p.getName() + "§a!");
        }
    }

    private void chatwascleared(Player p) {
        if (CFGChatClear.getLanguage().equalsIgnoreCase("de")) {
            p.sendMessage(ClearChat.PREFIX + "§cDein Chat wurde geleert!");
        } else if (CFGChatClear.getLanguage().equalsIgnoreCase("en")) {
            p.sendMessage(ClearChat.PREFIX + "§cYour chat was cleared!");
        }
    }

    private void errorPlayer(CommandSender sender) {
        if (CFGChatClear.getLanguage().equalsIgnoreCase("de")) {
            sender.sendMessage(ClearChat.PREFIX + "§cDu must ein Spieler sein!");
        } else if (CFGChatClear.getLanguage().equalsIgnoreCase("en")) {
            sender.sendMessage(ClearChat.PREFIX + "§cYou must be a Player!");
        }
    }

    /**
     * Needs chat.help on top of whatever permission the failed command asked for. Without it, the
     * sender gets the no-permission reply instead of the usage lines.
     */
    private void help(CommandSender sender) {
        if (sender.hasPermission("chat.help")) {
            if (CFGChatClear.getLanguage().equalsIgnoreCase("de")) {
                sender.sendMessage("§3=====" + ClearChat.PREFIX + "§3=====");
                sender.sendMessage("§3||" + ClearChat.PREFIX + "§d/chat lang de|en: §9Ändert die Sprache!§3||");
                sender.sendMessage("§3||" + ClearChat.PREFIX + "§d/chat clear: §9Löcht den Chat jedes Spielers!§3||");
                sender.sendMessage("§3||" + ClearChat.PREFIX + "§d/chat clear <NAME>: §9Löcht den Chat des Spielers <NAME>!§3||");
                sender.sendMessage("§3=====" + ClearChat.PREFIX + "§3=====");
            } else if (CFGChatClear.getLanguage().equalsIgnoreCase("en")) {
                sender.sendMessage("§3=====" + ClearChat.PREFIX + "§3=====");
                sender.sendMessage("§3||" + ClearChat.PREFIX + "§d/chat clear: §9Clears every Player's chat!§3||");
                sender.sendMessage("§3||" + ClearChat.PREFIX + "§d/chat clear <NAME>: §9Clears the chat of Player <NAME>!§3||");
                sender.sendMessage("§3||" + ClearChat.PREFIX + "§d/chat lang de|en: §9Changes the Language!§3||");
                sender.sendMessage("§3=====" + ClearChat.PREFIX + "§3=====");
            }
        } else {
            noPerm(sender);
        }
    }


}
