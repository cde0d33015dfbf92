// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.scoreboard;

/**
 * Bukkit also has PLAYER_LIST and BELOW_NAME.
 */
public enum DisplaySlot {
    SIDEBAR
}
