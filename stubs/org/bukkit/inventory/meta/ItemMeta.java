// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
    private String displayName;
    private List<String> lore = new ArrayList<>();

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    /**
     * A null lore throws here, while Bukkit takes null as removing the lore.
     */
    public void setLore(List<String> lore) { this.lore = new ArrayList<>(lore); }

    @Override
    public String toString() {
        return (displayName == null ? "" : " \"" + displayName + "\"") + (lore.isEmpty() ? "" : " " + lore);
    }
}
