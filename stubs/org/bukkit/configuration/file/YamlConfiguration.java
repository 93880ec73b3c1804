/*
 * Stand-in for the Minecraft server's Bukkit API: a configuration kept as a YAML file, read and
 * written with SnakeYAML.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** The file's values, or an empty configuration when the file does not exist yet. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                // Bad YAML throws here, but Bukkit logs it and returns an empty configuration.
                Map<String, Object> values = new Yaml().load(in);
                if (values != null) {
                    config.values.putAll(values);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    /** Writes the values out as YAML, making the missing folders on the way. */
    @Override
    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, out);
        }
    }
}
