// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private Location location;

    public Entity(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }

    /** On the flat world the ground is at y 64. */
    public boolean isOnGround() { return location.getY() == 64; }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }
}
