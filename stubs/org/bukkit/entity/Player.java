// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Scoreboard scoreboard;
    private final Map<String, Long> effects = new LinkedHashMap<>();
    private boolean op;
    private double health = 20;
    private int foodLevel = 20, level;
    private float exp;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Player killer;
    private Inventory openInventory;

    public Player(String name, Location location, Scoreboard scoreboard) {
        super(location);
        this.name = name;
        this.scoreboard = scoreboard;
    }

    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public double getHealth() { return health; }
    public Player getKiller() { return killer; }
    public Inventory getOpenInventory() { return openInventory; }
    /**
     * Any permission is granted exactly when the player is op, unlike Bukkit, which checks
     * permission attachments and each permission's defaults.
     */
    public boolean hasPermission(String permission) { return op; }
    public void setOp(boolean op) { this.op = op; }
    public void setKiller(Player killer) { this.killer = killer; }
    /**
     * Any value is accepted, even below zero, whereas Bukkit throws when health leaves the range
     * from zero to the maximum.
     */
    public void setHealth(double health) { this.health = health; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public void setExp(float exp) { this.exp = exp; }
    public void setLevel(int level) { this.level = level; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    /** Each effect lasts its duration in ticks. */
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.toString(), Bukkit.getScheduler().getCurrentTick() + effect.getDuration());
        return true;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("opens " + inventory.getName() + ": " + inventory);
    }

    public void kickPlayer(String message) {
        sendMessage("kicked: " + message);
        Bukkit.getServer().quit(this);
    }

    @Override
    public String toString() {
        effects.values().removeIf(end -> end <= Bukkit.getScheduler().getCurrentTick());
        return name + " at " + getLocation() + ", health " + health + ", food " + foodLevel + ", level " + level + ", exp " + exp
                + ", " + gameMode + ", inventory " + inventory + ", effects " + effects.keySet() + ", sidebar " + scoreboard;
    }
}
