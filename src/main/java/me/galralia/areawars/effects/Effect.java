/*
 * Applies one effect to a team that Storage picks at random on each call to effect. The jump
 * effect lifts each player 25 blocks and shields them from damage. After a delay, if that player
 * is on the ground, it sets the opposing team's health to 10. The clear effect empties the
 * players' inventories and gives the saved contents back later. The speed effect gives a Speed
 * potion.
 */
package me.galralia.areawars.effects;

import java.util.HashMap;

import me.galralia.areawars.AreaWars;
import me.galralia.team.Team;
import me.galralia.utils.Storage;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Effect {

    private Location location;
    private AWEffectType type;
    private Team team;
    /**
     * Keyed by player so that each delayed task restores that player's own contents. A later call
     * overwrites a player's entry.
     */
    private HashMap<Player, ItemStack[]> oldInv = new HashMap<>();

    public Effect(Location location, AWEffectType type) {
        this.location = location;
        this.type = type;
    }

    public void effect() {
        // The team is stored in a field, and the jump task reads that field when it runs to find
        // the opposing team.
        team = Storage.getRandomTeam();
        if(type == AWEffectType.JUMP_EFFECT) {
            for(final Player players : team.getGamePlayers()) {
                players.teleport(players.getLocation().add(0,25,0));
                Storage.NO_DAMAGE.add(players);
                // 300 ticks is 15 seconds at 20 ticks per second, and the player stays in
                // NO_DAMAGE for that whole time.
                Bukkit.getScheduler().scheduleSyncDelayedTask(AreaWars.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        Storage.NO_DAMAGE.remove(players);
                        if(players.isOnGround()) {
                            final Team gegnerTeam = Storage.getTeamManager().getGegnerTeam(team);
                            for(Player gPlayer : gegnerTeam.getGamePlayers()) {
                                // 10 health is five hearts. It is set directly, not dealt as
                                // damage.
                                gPlayer.setHealth(10D);
                            }
                        }
                    }
                }, 300L);
            }
        }
        if(type == AWEffectType.CLEAR_INVENTORY_EFFECT) {
            for(final Player players : team.getGamePlayers()) {
                oldInv.put(players, players.getInventory().getContents());
                players.getInventory().clear();
                // 100 ticks, or five seconds, pass before the saved contents are put back.
                Bukkit.getScheduler().scheduleSyncDelayedTask(AreaWars.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        players.getInventory().setContents(oldInv.get(players));
                    }
                }, 100L);
            }
        }

        if(type == AWEffectType.SPEED_EFFECT) {
            for(final Player players : team.getGamePlayers()) {
                // 600 ticks is 30 seconds. Amplifier 2 means Speed III, because amplifiers count
                // from 0.
                players.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 2));
            }
        }
    }

    public AWEffectType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

}
