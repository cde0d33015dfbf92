// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.inventory;

import java.util.Arrays;

/** Slot 0 is the item in the hand; clear() leaves the armour on. */
public class PlayerInventory extends Inventory {
    private ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super(36, "container.inventory");
    }

    public void setArmorContents(ItemStack[] armor) {
        this.armor = armor == null ? new ItemStack[4] : armor.clone();
    }

    public void setHelmet(ItemStack item) { armor[0] = item; }
    public void setChestplate(ItemStack item) { armor[1] = item; }
    public void setLeggings(ItemStack item) { armor[2] = item; }
    public void setBoots(ItemStack item) { armor[3] = item; }

    @Override
    public String toString() {
        return super.toString() + " armour " + Arrays.toString(armor);
    }
}
