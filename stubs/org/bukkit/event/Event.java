// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.event;

/** Every event of the stand-in can be cancelled; the server says so where the action allows it. */
public class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
