/*
 * Enforces the match rules by cancelling Bukkit events. Lobby players and teammates cannot hurt
 * each other. Players in NO_DAMAGE or in the lobby take no damage at all. Players in the game
 * cannot place or break blocks. Hunger and weather changes are cancelled for everyone on the
 * server, not only for players in the game.
 */
package me.galralia.areawars.events;

import me.galralia.utils.Storage;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class GameListener implements Listener {

    @EventHandler
    public void onEntityHit(EntityDamageByEntityEvent e) {
        final Entity entity = e.getEntity();
        final Entity damager = e.getDamager();
        // Only direct player-on-player hits are checked. For an arrow or other projectile, the
        // damager is the projectile, so the hit is not filtered here.
        if(entity instanceof Player && damager instanceof Player) {
            Player player = (Player) entity;
            Player damagerP = (Player) damager;

            if(Storage.LOBBY_PLAYER.contains(player) && Storage.LOBBY_PLAYER.contains(damagerP)) {
                e.setCancelled(true);
            }

            // The three checks are independent. Any one match cancels the hit, and none of them
            // uncancels it.
            if(Storage.TEAM_RED.contains(player) && Storage.TEAM_RED.contains(damagerP)) {
                e.setCancelled(true);
            }

            if(Storage.TEAM_BLUE.contains(player) && Storage.TEAM_BLUE.contains(damagerP)) {
                e.setCancelled(true);
            }
        } else {
            return;
        }
    }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent e) {
        // This handler also receives the player hits handled above, so players in NO_DAMAGE or the
        // lobby are protected from other players too.
        if(e.getEntity() instanceof Player) {
            final Player player = (Player) e.getEntity();

            if(Storage.NO_DAMAGE.contains(player)) {
                e.setCancelled(true);
            }

            if(Storage.LOBBY_PLAYER.contains(player)) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onFood(FoodLevelChangeEvent e) {
        e.setCancelled(true);
    }

    @EventHandler
    public void onBlockBuild(BlockPlaceEvent e) {
        if(Storage.ALL_PLAYER_IN_GAME.contains(e.getPlayer())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        if(Storage.ALL_PLAYER_IN_GAME.contains(e.getPlayer())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onWeatherEvent(WeatherChangeEvent e) {
        e.setCancelled(true);
    }

}
