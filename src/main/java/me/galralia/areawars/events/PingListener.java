/*
 * Sets the server-list MOTD from Storage.IS_GAME_ON, showing game or lobby state and the player
 * counts reported by the event.
 */
package me.galralia.areawars.events;

import me.galralia.utils.Storage;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class PingListener implements Listener{
	@EventHandler
	public void onPing(ServerListPingEvent e) {
		if(Storage.IS_GAME_ON) {
			// The newline splits the MOTD into two lines.
			e.setMotd("§7[§eAreaWars§7] §4GAME §lON §7§l----- §7[§2Game§7]§7[§5"+e.getNumPlayers()+"§7/§5"+e.getMaxPlayers()+"§7]\n §eMade by PixelForge");
		} else {
			e.setMotd("§7[§eAreaWars§7] §4GAME §lOFF §7§l----- §7[§2Lobby§7] §7[§5"+e.getNumPlayers()+"§7/§5"+e.getMaxPlayers()+"§7]\n §eMade by PixelForge");
		}
	}
	
	
	
}
