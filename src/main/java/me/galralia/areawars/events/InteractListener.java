/*
 * Interacting with a name tag whose display name equals the literal, colour code included, asks
 * the team manager to open its inventory for the player.
 */
package me.galralia.areawars.events;

import me.galralia.utils.Storage;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		ItemStack item = e.getItem();
		// The literal goes first, so a missing display name compares false instead of throwing.
		if(item != null && item.getType() == Material.NAME_TAG && "§7Wähle dein Team".equals(item.getItemMeta().getDisplayName())) {
			Storage.getTeamManager().openTeamInv(e.getPlayer());
		}
	}

}
