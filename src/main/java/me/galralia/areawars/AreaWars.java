/*
 * Starts the plugin when the server enables it. It stores itself in a static field so that other
 * classes can reach the config and the scheduler, and it prints startup lines to the console. It
 * then writes the default config if none exists, binds the aw command and registers each event
 * listener. Listener and command code calls getInstance, so it relies on onEnable having run
 * before any of it fires.
 */
package me.galralia.areawars;

import me.galralia.areawars.commands.CommandAreaWars;
import me.galralia.areawars.events.DeathListener;
import me.galralia.areawars.events.GameListener;
import me.galralia.areawars.events.InteractListener;
import me.galralia.areawars.events.InventoryClickListener;
import me.galralia.areawars.events.LobbyListener;
import me.galralia.areawars.events.MoveListener;
import me.galralia.areawars.events.PingListener;
import me.galralia.areawars.events.QuitListener;
import me.galralia.areawars.events.RespawnListener;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class AreaWars extends JavaPlugin {

    /**
     * Set only in onEnable, so it stays null until the server enables the plugin.
     */
    private static AreaWars INSTANCE;

    @Override
    public void onEnable() {
        INSTANCE = this;
        Bukkit.getConsoleSender().sendMessage("§4AreaWars ist gestartet!");
        Bukkit.getConsoleSender().sendMessage("§3Developer: ExampleDev");
        Bukkit.getConsoleSender().sendMessage("§3Version: "+getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage("§3By Question ask me in Skype: exampledev");
        // Copies the bundled config.yml into the data folder only when none is there yet, so saved
        // lobby, spawn and area values survive restarts.
        saveDefaultConfig();
        registerCommand();
        registerListener();
    }

    private void registerCommand() {
        // The aw command must be declared in plugin.yml, because getCommand returns null for an
        // undeclared name.
        getCommand("aw").setExecutor(new CommandAreaWars());
    }

    private void registerListener() {
        this.register(new DeathListener());
        this.register(new InteractListener());
        this.register(new InventoryClickListener());
        this.register(new LobbyListener());
        this.register(new MoveListener());
        this.register(new GameListener());
        this.register(new RespawnListener());
        this.register(new PingListener());
        this.register(new QuitListener());
    }

    private void register(Listener l) {
        this.getServer().getPluginManager().registerEvents(l, this);
    }

    public static AreaWars getInstance() {
        return INSTANCE;
    }
}
