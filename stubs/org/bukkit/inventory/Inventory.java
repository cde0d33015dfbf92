// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final String name;
    private ItemStack[] items;

    public Inventory(int size, String name) {
        this.items = new ItemStack[size];
        this.name = name;
    }

    public String getName() { return name; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public void clear() { Arrays.fill(items, null); }
    public ItemStack[] getContents() { return items.clone(); }
    /**
     * Any length becomes the new size here; Bukkit keeps the size and throws for a longer array.
     */
    public void setContents(ItemStack[] items) { this.items = items.clone(); }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append(text.length() > 1 ? ", " : "").append(slot).append('=').append(items[slot]);
            }
        }
        return text.append('}').toString();
    }
}
