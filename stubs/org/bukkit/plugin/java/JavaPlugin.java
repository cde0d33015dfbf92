// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server before onEnable; the data folder is plugins/NAME. */
    public void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }

    public PluginCommand getCommand(String name) {
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, key -> new PluginCommand()) : null;
    }

    /**
     * No defaults come from the jar's config.yml here, unlike Bukkit, where missing keys fall back
     * to them.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            try {
                if (configFile.exists()) {
                    config.load(configFile);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            configFile.getParentFile().mkdirs();
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try (InputStream stream = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                Files.copy(stream, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
