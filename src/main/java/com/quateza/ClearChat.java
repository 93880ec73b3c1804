/*
 * Plugin entry point: on enable it saves the config, makes sure a language is set, saves again and
 * binds the chat command to CommandChat, and on disable it saves once more. Each phase is
 * announced on the console.
 */
package com.quateza;

import com.quateza.commands.CommandChat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ClearChat extends JavaPlugin {

    public static final String PREFIX = "§r§b[§aClear§dChat§b]§r ";
    public static final String VERSION = "§r§b[§av§d.§e1§d.§c1§b]§r";

    @Override
    public void onEnable() {
        // Saves once before the language check; setLanguage also saves on its own whenever a
        // default is written.
        CFGChatClear.save();
        setCFGDefault();
        CFGChatClear.save();

        this.getCommand("chat").setExecutor(new CommandChat());
        Bukkit.getConsoleSender().sendMessage(PREFIX+"§eEnabling Chat Clear "+VERSION+"§d!");

    }
    @Override
    public void onDisable() {
        CFGChatClear.save();
        Bukkit.getConsoleSender().sendMessage(PREFIX+"§cDisabling Chat Clear "+VERSION+"§d!");

    }

    /**
     * Any stored value other than en or de is replaced with en, compared without case. For
     * example, "fr" logs English and saves en, while the missing-key marker "null" saves en
     * without a console line.
     */
    private void setCFGDefault(){

        String lang = CFGChatClear.getLanguage();
        boolean lang_check = false;

        if(lang.equalsIgnoreCase("en")){
            Bukkit.getConsoleSender().sendMessage(PREFIX+"§aLanguage: English.");
            lang_check = true;
        } else if(lang.equalsIgnoreCase("de")){
            Bukkit.getConsoleSender().sendMessage(PREFIX+"§aLanguage: German.");
            lang_check = true;
        } else if(lang.equals("null")){
            CFGChatClear.setLanguage("en");
            lang_check = true;
        } else {
            Bukkit.getConsoleSender().sendMessage(PREFIX+"§aLanguage: English.");
            CFGChatClear.setLanguage("en");
            lang_check = true;
        }

        if(lang_check == false){
            Bukkit.getConsoleSender().sendMessage(PREFIX+"§cError while loading Language! :(");
        }
    }
}
