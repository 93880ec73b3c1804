/*
 * Runs the plug-in end to end through StandInServer.run, feeding it scripted join, player and
 * console lines, then checks what each sender was sent and the first line of the saved config
 * file. Before each test the config file is deleted and CFGChatClear.config is reloaded from its
 * file, so a language saved by one test does not reach the next; within a test it does carry from
 * one serve to the next. Each run clears the players and makes a new console, so told and last
 * only see the latest serve.
 */
package com.quateza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the plug-in as the server loads it, fed typed lines; the working directory is target/. */
class ClearChatTest {

    static final File CONFIG = new File("plugins/ChatClear/config.yml");
    static final String P = ClearChat.PREFIX;

    @BeforeEach
    void noConfig() {
        // The returned false when the file is absent is ignored, so the first test starts the same
        // way.
        CONFIG.delete();
        // With the file gone this loads an empty configuration, so no language is set.
        CFGChatClear.config = YamlConfiguration.loadConfiguration(CFGChatClear.configFile);
    }

    static void serve(String... lines) throws Exception {
        StandInServer.run(new BufferedReader(new StringReader(String.join("\n", lines))));
    }

    static List<String> told(String name) {
        // A name that did not join in the latest serve gives null and so a NullPointerException;
        // getPlayer ignores case.
        return name.equals("CONSOLE") ? Bukkit.getConsoleSender().messages : Bukkit.getPlayer(name).messages;
    }

    static String last(String name) {
        List<String> messages = told(name);
        // Fails with IndexOutOfBoundsException when that sender got no messages.
        return messages.get(messages.size() - 1);
    }

    static void language(String lang) throws Exception {
        // Replaces the whole file with one line, such as "language: de", then reloads it so the
        // next serve starts from that language.
        Files.write(CONFIG.toPath(), ("language: " + lang + "\n").getBytes(StandardCharsets.UTF_8));
        CFGChatClear.config = YamlConfiguration.loadConfiguration(CFGChatClear.configFile);
    }

    @Test
    void enablingLeavesEnOrDeInTheConfigFile() throws Exception {
        serve();
        assertEquals("language: en", Files.readAllLines(CONFIG.toPath()).get(0));
        assertEquals(P + "§eEnabling Chat Clear " + ClearChat.VERSION + "§d!", told("CONSOLE").get(0));
        assertEquals(P + "§cDisabling Chat Clear " + ClearChat.VERSION + "§d!", last("CONSOLE"));

        language("de");
        serve();
        assertEquals(P + "§aLanguage: German.", told("CONSOLE").get(0));
        assertEquals("language: de", Files.readAllLines(CONFIG.toPath()).get(0));

        // An unknown language is expected to be saved back as en.
        language("fr");
        serve();
        assertEquals("language: en", Files.readAllLines(CONFIG.toPath()).get(0));
    }

    @Test
    void clearClearsEveryOnlinePlayer() throws Exception {
        // Alex types no slash; run strips a leading slash only when present, so both forms reach
        // the chat command.
        serve("join Steve chat.clear", "join Alex", "Steve /chat clear", "Alex chat clear");
        for (String name : new String[] {"Steve", "Alex"}) {
            // Each player gets 150 blank lines, so index 150 is the first message after them.
            assertEquals(150, Collections.frequency(told(name), ""));
        }
        assertEquals(P + "§aYou cleared the §dchat§a!", told("Steve").get(150));
        assertEquals(1, told("Steve").size() - 150);
        assertEquals(P + "§cYour chat was cleared!", told("Alex").get(150));
        assertEquals(P + "§4No Permission!", last("Alex"));
    }

    @Test
    void clearNameClearsThatPlayer() throws Exception {
        // "alex" finds Alex because lookup ignores case, Bob is not online, and Alex lacks
        // chat.clearplayer.
        serve("join Steve chat.clearplayer", "join Alex", "Steve /chat clear alex", "Steve /chat clear Bob",
                "Alex /chat clear Steve");
        assertEquals(150, Collections.frequency(told("Alex"), ""));
        assertEquals(P + "§cYour chat was cleared!", told("Alex").get(150));
        // Clearing a named player sends no blank lines to whoever cleared it.
        assertEquals(0, Collections.frequency(told("Steve"), ""));
        assertEquals(P + "§aYou cleared the chat from §dAlex§a!", told("Steve").get(0));
        assertEquals(P + "§cPlayer §dBob§c not found!", last("Steve"));
        assertEquals(P + "§4No Permission!", last("Alex"));
    }

    @Test
    void langSwitchesAndSavesTheLanguage() throws Exception {
        serve("join Steve chat.changelang chat.help", "join Alex chat.help", "Steve /chat lang de");
        assertEquals(Collections.singletonList(P + "§aSprache zu Deutsch gewächselt!"), told("Steve"));
        // Index 0 is the enabling message, so index 1 is the first one after it.
        assertEquals(P + "§aLanguage changed to German!", told("CONSOLE").get(1));
        assertEquals("language: de", Files.readAllLines(CONFIG.toPath()).get(0));

        // This serve starts in German, saved by the one before; EN in capitals is still accepted.
        serve("join Steve chat.changelang chat.help", "join Alex chat.help", "Steve /chat language EN",
                "Steve /chat lang fr", "Alex /chat lang de");
        assertEquals(P + "§aLanguage changed to English!", told("Steve").get(0));
        // After the confirmation at index 0, the lines sent for "lang fr" put the lang help line
        // at index 4, now in English.
        assertEquals("§3||" + P + "§d/chat lang de|en: §9Changes the Language!§3||", told("Steve").get(4));
        assertEquals(P + "§4No Permission!", last("Alex"));
        assertEquals("language: en", Files.readAllLines(CONFIG.toPath()).get(0));
    }

    @Test
    void helpListsTheCommandsInTheCurrentLanguage() throws Exception {
        language("de");
        serve("join Steve chat.help", "join Alex", "Steve /chat", "Steve /chat foo bar baz", "Alex /chat");
        assertEquals(10, told("Steve").size());
        assertEquals("§3||" + P + "§d/chat lang de|en: §9Ändert die Sprache!§3||", told("Steve").get(1));
        // Bare "/chat" and "/chat foo bar baz" give the same five lines.
        assertEquals(told("Steve").subList(0, 5), told("Steve").subList(5, 10));
        assertEquals(Collections.singletonList(P + "§4No Permission!"), told("Alex"));
    }

    @Test
    void theConsoleMustBeAPlayer() throws Exception {
        serve("console chat clear");
        assertEquals(P + "§cYou must be a Player!", told("CONSOLE").get(1));
        // No "/chat" line means the command did not answer false, which would have made execute
        // send the usage.
        assertFalse(told("CONSOLE").contains("/chat"));
    }
}
