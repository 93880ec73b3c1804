/*
 * Holds the plugin settings as static state, loaded from plugins/ChatClear/config.yml when the
 * class is first used, and reads or writes the language key, saving the whole file after each
 * write.
 */
package com.quateza;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CFGChatClear {

    public static File configFile = new File("plugins/ChatClear", "config.yml");
    public static FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

    public static void save(){
        try {
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getLanguage(){
        String language = config.getString("language");

        // A missing key comes back as the text "null", which ClearChat checks for, so callers
        // never get a Java null.
        if(language != null){ return language; } else { return "null"; }
    }

    public static void setLanguage(String lang){

        config.set("language", lang);
        save();
    }
}
