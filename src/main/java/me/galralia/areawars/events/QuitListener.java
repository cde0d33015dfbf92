/*
 * Replaces the quit message with a prefixed one naming the player, and lets
 * Storage.resetPlayerByQuit clear that player's state.
 */
package me.galralia.areawars.events;

import me.galralia.utils.Storage;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		e.setQuitMessage(Storage.PREFIX + "Der Spieler: §e" + e.getPlayer().getName() + " §7hat das Spiel verlassen!");
		Storage.resetPlayerByQuit(e.getPlayer());
		
	}
	
}
