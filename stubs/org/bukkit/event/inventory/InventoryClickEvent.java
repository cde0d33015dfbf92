// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final Inventory clickedInventory;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
    }

    /**
     * Gives a Player here, where Bukkit declares a HumanEntity.
     */
    public Player getWhoClicked() { return whoClicked; }
    public Inventory getClickedInventory() { return clickedInventory; }
    public ItemStack getCurrentItem() { return currentItem; }
}
