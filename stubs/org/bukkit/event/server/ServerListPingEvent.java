// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
    private final int numPlayers, maxPlayers;
    /**
     * Fixed here; in Bukkit the server supplies it.
     */
    private String motd = "A Minecraft Server";

    public ServerListPingEvent(int numPlayers, int maxPlayers) {
        this.numPlayers = numPlayers;
        this.maxPlayers = maxPlayers;
    }

    public int getNumPlayers() { return numPlayers; }
    public int getMaxPlayers() { return maxPlayers; }
    public String getMotd() { return motd; }
    public void setMotd(String motd) { this.motd = motd; }
}
