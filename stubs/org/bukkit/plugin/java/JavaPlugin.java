// 替身：Bukkit 的插件基类
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public JavaPlugin() {
        Map<String, Map<String, ?>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        yml.get("commands").keySet().forEach(name -> commands.put(name, new Command()));
    }

    public File getDataFolder() {
        // Class name here; Bukkit uses the plugin.yml name.
        return new File("plugins", getClass().getSimpleName());
    }

    private File configFile() {
        return new File(getDataFolder(), "config.yml");
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(configFile()), "UTF-8")) {
            // Unlike Bukkit, jar config.yml is not set as defaults.
            config = new FileConfiguration(new Yaml().load(r));
        } catch (IOException e) {
            config = new FileConfiguration(null);
        }
    }

    public void saveConfig() {
        getConfig().save(configFile());
    }

    public void saveDefaultConfig() {
        if (configFile().exists()) return;
        getDataFolder().mkdirs();
        try {
            Files.copy(getClass().getResourceAsStream("/config.yml"), configFile().toPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onEnable() { }

    public void onDisable() { }
}
