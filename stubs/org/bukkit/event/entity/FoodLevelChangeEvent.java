// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
}
