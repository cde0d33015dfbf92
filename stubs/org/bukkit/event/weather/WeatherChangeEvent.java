// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, this event cannot be cancelled and has no world.
 */
public class WeatherChangeEvent extends Event {
}
