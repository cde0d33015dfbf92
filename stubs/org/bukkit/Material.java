// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

public enum Material {
    NAME_TAG, STAINED_CLAY, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, STONE_SWORD
}
