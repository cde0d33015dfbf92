// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The stand-in server: one flat world named "world" (ground at y 64, spawn at 0 64 0), the players online,
 * a scheduler of 20 ticks a second, and a console that carries out players' actions, one a line.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final World world = new World("world");
    private final Location spawn = new Location(world, 0, 64, 0);
    final BukkitScheduler scheduler = new BukkitScheduler();
    private final Set<String> ops = new HashSet<>();
    private final Scoreboard mainScoreboard = new Scoreboard();
    private final PluginManager pluginManager = new PluginManager();
    private final File folder;
    private JavaPlugin plugin;

    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server(new File("."));
        server.enable();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            server.run(line);
        }
    }

    /** Loads the plug-in that plugin.yml on the class path names, with its data folder in plugins/, and enables it. */
    public void enable() throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public Player getPlayer(String name) { return players.get(name); }

    /** Carries out one action of the console (see the README); an empty line, or one whose first word is #, is skipped. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = words.length > 1 ? players.get(words[1]) : null;
        Player target = words.length > 2 ? players.get(words[2]) : null;
        try {
            switch (words[0]) {
                case "":
                case "#":
                    break;
                case "op":
                    ops.add(words[1]);
                    if (player != null) {
                        player.setOp(true);
                    }
                    break;
                case "join":
                    join(words[1]);
                    break;
                case "quit":
                    quit(player);
                    break;
                case "cmd":
                    PluginCommand command = plugin.getCommand(words[2]);
                    if (command == null) {
                        System.out.println("[Server] Unknown command: " + words[2]);
                    } else {
                        command.execute(words[1].equals("console") ? Bukkit.getConsoleSender() : player, words[2], Arrays.copyOfRange(words, 3, words.length));
                    }
                    break;
                case "move":
                    // The location changes before PlayerMoveEvent fires, so cancelling it cannot
                    // undo the move, unlike Bukkit, where the event comes first and cancelling
                    // keeps the player back.
                    player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                    pluginManager.callEvent(new PlayerMoveEvent(player));
                    break;
                case "use":
                    // The item is always inventory slot 0, whereas Bukkit passes the item in the
                    // player's hand.
                    fire("use", new PlayerInteractEvent(player, player.getInventory().getItem(0)));
                    break;
                case "click":
                    Inventory inventory = player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory();
                    fire("click", new InventoryClickEvent(player, inventory, inventory.getItem(Integer.parseInt(words[2]))));
                    break;
                case "hit":
                    if (!fire("hit", new EntityDamageByEntityEvent(player, target))) {
                        // A hit always removes one health point and nothing happens at zero,
                        // unlike Minecraft, where damage varies and zero health kills.
                        target.setHealth(target.getHealth() - 1);
                    }
                    break;
                case "hurt":
                    if (!fire("hurt", new EntityDamageEvent(player))) {
                        player.setHealth(player.getHealth() - 1);
                    }
                    break;
                case "kill":
                    kill(player, target);
                    break;
                case "eat":
                    fire("eat", new FoodLevelChangeEvent());
                    break;
                case "place":
                    fire("place", new BlockPlaceEvent(player));
                    break;
                case "break":
                    fire("break", new BlockBreakEvent(player));
                    break;
                case "rain":
                    fire("rain", new WeatherChangeEvent());
                    break;
                case "ping":
                    // The player limit is fixed at 20 here rather than read from the server's
                    // settings.
                    ServerListPingEvent ping = new ServerListPingEvent(players.size(), 20);
                    pluginManager.callEvent(ping);
                    System.out.println("[Server] MOTD: " + ping.getMotd());
                    break;
                case "wait":
                    for (long ticks = Math.round(Double.parseDouble(words[1]) * 20); ticks > 0; ticks--) {
                        scheduler.tick();
                    }
                    break;
                case "show":
                    System.out.println("[Server] " + player.toString());
                    break;
                default:
                    System.out.println("[Server] Unknown action: " + line);
            }
        } catch (RuntimeException e) {
            System.out.println("[Server] Cannot do \"" + line + "\": " + e);
        }
    }

    private boolean fire(String action, Event event) {
        pluginManager.callEvent(event);
        System.out.println("[Server] " + action + (event.isCancelled() ? " cancelled" : " not cancelled"));
        return event.isCancelled();
    }

    private void broadcast(String message) {
        if (message != null) {
            players.values().forEach(player -> player.sendMessage(message));
        }
    }

    public void join(String name) {
        Player player = new Player(name, spawn, mainScoreboard);
        player.setOp(ops.contains(name));
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(event);
        broadcast(event.getJoinMessage());
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player.getName());
        broadcast(event.getQuitMessage());
    }

    /** The player dies by the killer's hand (none when null), drops the inventory, and respawns. */
    private void kill(Player killer, Player player) {
        player.setKiller(killer);
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(player.getInventory().getContents()));
        drops.removeIf(Objects::isNull);
        PlayerDeathEvent death = new PlayerDeathEvent(player, drops, player.getName() + " died");
        pluginManager.callEvent(death);
        broadcast(death.getDeathMessage());
        // Drops are only printed here; Bukkit spawns them as items in the world.
        System.out.println("[Server] drops: " + drops);
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        // Respawn follows at once and restores only health, unlike Minecraft, where the player
        // first sees the death screen and food and experience also reset.
        player.setHealth(20);
        PlayerRespawnEvent respawn = new PlayerRespawnEvent(player, spawn);
        pluginManager.callEvent(respawn);
        player.teleport(respawn.getRespawnLocation());
    }
}
