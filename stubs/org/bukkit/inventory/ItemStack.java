// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private final short data;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    /**
     * The amount is ignored here, unlike Bukkit.
     */
    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.data = data;
    }

    public Material getType() { return type; }
    public MaterialData getData() { return new MaterialData((byte) data); }

    /**
     * Gives the stored meta itself, where Bukkit gives a copy that needs setItemMeta.
     */
    public ItemMeta getItemMeta() {
        if (meta == null) {
            meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
        }
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public String toString() {
        return type + ":" + data + (meta == null ? "" : meta.toString());
    }
}
