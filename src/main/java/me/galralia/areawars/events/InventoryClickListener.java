/*
 * Turns clicks in the team selection menu into team joins. Clicking a stained clay block whose
 * data value matches red or blue adds the clicker to that team and reopens the menu two ticks
 * later.
 */
package me.galralia.areawars.events;

import me.galralia.areawars.AreaWars;
import me.galralia.utils.Storage;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class InventoryClickListener implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        final Player player = (Player) e.getWhoClicked();
        if(e.getClickedInventory() == null || e.getCurrentItem() == null) {
            return;
        } else if(e.getClickedInventory().getName().equalsIgnoreCase("§7Wähle dein Team!")) {
            if(e.getCurrentItem().getType() == Material.STAINED_CLAY) {
                // Cancelling keeps the clay block in the menu instead of letting it move onto the
                // cursor.
                e.setCancelled(true);
                if(e.getCurrentItem().getData().getData() == Storage.RED.getColorData()) {
                    Storage.getTeamManager().addToTeam(player, Storage.RED);
                    // Reopening is scheduled two ticks later instead of inside the handler,
                    // because Bukkit does not allow opening an inventory during its own click
                    // event.
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            Storage.getTeamManager().openTeamInv(player);
                        }
                    }.runTaskLater(AreaWars.getInstance(), 2);
                } else if(e.getCurrentItem().getData().getData() == Storage.BLUE.getColorData()) {
                    Storage.getTeamManager().addToTeam(player, Storage.BLUE);
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            Storage.getTeamManager().openTeamInv(player);
                        }
                    }.runTaskLater(AreaWars.getInstance(), 2);
                }
            }
        }
    }
}
