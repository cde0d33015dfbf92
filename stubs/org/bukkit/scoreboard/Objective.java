// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private String displayName;
    private DisplaySlot displaySlot;

    public Objective(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public DisplaySlot getDisplaySlot() { return displaySlot; }
    /**
     * Another objective keeps this slot too, unlike Bukkit, where each slot shows one objective.
     */
    public void setDisplaySlot(DisplaySlot displaySlot) { this.displaySlot = displaySlot; }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, e -> new Score());
    }

    @Override
    public String toString() {
        return displayName + " " + scores;
    }
}
