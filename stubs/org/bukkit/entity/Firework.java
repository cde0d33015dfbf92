// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
    private FireworkMeta meta = new FireworkMeta();

    public Firework(Location location) {
        super(location);
    }

    public FireworkMeta getFireworkMeta() { return meta; }

    /**
     * Also prints a line, which Bukkit does not.
     */
    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta;
        System.out.println("[Server] Firework at " + getLocation() + ": " + meta);
    }
}
