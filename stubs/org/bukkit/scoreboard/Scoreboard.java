// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective registerNewObjective(String name, String criteria) {
        Objective objective = new Objective(name);
        objectives.put(name, objective);
        return objective;
    }

    public void clearSlot(DisplaySlot slot) {
        objectives.values().stream().filter(o -> o.getDisplaySlot() == slot).forEach(o -> o.setDisplaySlot(null));
    }

    /** The lines of the sidebar, if one is shown. */
    @Override
    public String toString() {
        return objectives.values().stream().filter(o -> o.getDisplaySlot() == DisplaySlot.SIDEBAR).findFirst().map(Objective::toString).orElse("-");
    }
}
