/*
 * When a player in the game is killed by another player in the game, it replaces the death message
 * with one naming both and clears the drops. Other deaths are left unchanged.
 */
package me.galralia.areawars.events;

import me.galralia.utils.Storage;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        final Player player = e.getEntity();
        final Player killer = player.getKiller();
        if(Storage.ALL_PLAYER_IN_GAME.contains(player) && Storage.ALL_PLAYER_IN_GAME.contains(killer)) {
            e.setDeathMessage(Storage.PREFIX+"Der Spieler: §e"+player.getName()+" §7wurde von: §e"+killer.getName()+" §7getötet!");
            e.getDrops().clear();
        }
    }
}
