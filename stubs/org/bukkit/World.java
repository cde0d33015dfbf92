// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

import org.bukkit.entity.Entity;

public class World {
    private final String name;
    private Difficulty difficulty;

    public World(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    /**
     * Only builds the entity; Bukkit also spawns it in-world.
     */
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            return type.getConstructor(Location.class).newInstance(location);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
