/*
 * Turns player movement into area-control points for the two teams. Each move during a game
 * rebuilds the scoring box from the "Location.1" and "Location.2" corners in the config. When a
 * team member is inside the box and no rival is, a delayed task is scheduled that adds one point
 * to that team's Storage counter. The box being contested, or emptied, cancels that task.
 * writeTeamMessage watches the scoreboard value for each team and fires rewards at 25, 50 and 75.
 * At 100 it ends the game.
 */
package me.galralia.areawars.events;

import java.util.HashMap;
import java.util.function.Predicate;

import me.galralia.areawars.AreaWars;
import me.galralia.areawars.effects.AWEffectType;
import me.galralia.areawars.effects.Effect;
import me.galralia.team.Team;
import me.galralia.utils.FireWorkManager;
import me.galralia.utils.Region;
import me.galralia.utils.ScoreboardManager;
import me.galralia.utils.Storage;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener{
	/**
	 * One flag and one task id are shared by both teams, so at most one point is pending at any
	 * time. Whichever team schedules first holds it until it runs or is cancelled.
	 */
	boolean pointScheduled= false;
	int sched;
	/**
	 * This holds the score last seen for each team, so milestone actions fire once per score
	 * change and not on every move at that score.
	 */
	HashMap<Team, Integer> lastScore = new HashMap<>();
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		
		
		if(Storage.IS_GAME_ON) {
			
			/*
			 * First Location Possition
			 */
			String world = AreaWars.getInstance().getConfig().getString("Location.1.World");
			double x1 = AreaWars.getInstance().getConfig().getDouble("Location.1.X");
			double y1 = AreaWars.getInstance().getConfig().getDouble("Location.1.Y");
			double z1 = AreaWars.getInstance().getConfig().getDouble("Location.1.Z");
			
			
			double x2 = AreaWars.getInstance().getConfig().getDouble("Location.2.X");
			double y2 = AreaWars.getInstance().getConfig().getDouble("Location.2.Y");
			double z2 = AreaWars.getInstance().getConfig().getDouble("Location.2.Z");
			
			
			Location location1 = new Location(Bukkit.getWorld(world), x1, y1, z1);
			Location location2 = new Location(Bukkit.getWorld(world), x2, y2, z2);
			Predicate<Player> inArea = players -> Region.isIn(players.getLocation(), location1, location2);
			
			// Points come only from move events. Each scheduled task adds one point 60 ticks later
			// and clears the flag, so a new point needs a further move by a team member in the
			// area.
			if(inArea.test(player)) {
				
				// Contested: if both teams have a member inside, the pending point is dropped and
				// nothing else is done for this move.
				if(Storage.RED.getGamePlayers().stream().anyMatch(inArea) && Storage.BLUE.getGamePlayers().stream().anyMatch(inArea)) {
					Bukkit.getScheduler().cancelTask(sched);
					pointScheduled = false;
					return;
				}
				
			if(Storage.RED.isInTeam(player)) { 
					
					if(!pointScheduled) {
						pointScheduled = true;
						sched = Bukkit.getScheduler().scheduleSyncDelayedTask(AreaWars.getInstance(), new Runnable() {
							
							@Override
							public void run() {
								Storage.COUNT_RED++;
								pointScheduled = false;
							}
						}, 60L);
						for(Player players : Storage.RED.getGamePlayers()) {
							players.sendMessage(Storage.PREFIX + "Team §4Rot §7besetzt die Area!");	
						}
					}
					
				// The scoreboard shows the counter as it is now, before any pending point is
				// added.
				ScoreboardManager.updateScoreboard(player, Storage.RED, Storage.COUNT_RED);
				writeTeamMessage(player, Storage.RED, location1, location2);
			}
				if(Storage.BLUE.isInTeam(player)) {
					
					if(!pointScheduled) {
						pointScheduled = true;
						sched = Bukkit.getScheduler().scheduleSyncDelayedTask(AreaWars.getInstance(), new Runnable() {
							
							@Override
							public void run() {
								Storage.COUNT_BLUE++;
								pointScheduled = false;
							}
						}, 60L);
						for(Player players : Storage.BLUE.getGamePlayers()) {
							players.sendMessage(Storage.PREFIX + "Team §1Blau §7besetzt die Area!");
						}
					}
					
					ScoreboardManager.updateScoreboard(player, Storage.BLUE, Storage.COUNT_BLUE);
					
					writeTeamMessage(player, Storage.BLUE, location1, location2);
				} 
				
				
			} else if(Storage.ALL_PLAYER_IN_GAME.stream().noneMatch(inArea)) {
				Bukkit.getScheduler().cancelTask(sched);
				pointScheduled = false;
			}
			
			
			
			
		}
		
	}
	
	private void writeTeamMessage(Player player, Team team, Location location1, Location location2) {

		// The scoreboard value drives the milestones, not the Storage counters directly.
		Integer score = ScoreboardManager.getScoreValue(player, team);
		// Map.put returns the previous value, or null on first use, so this is true on a team's
		// first check and whenever the score differs. Example: 24 then 25 passes, and the 25
		// milestone fires. A second move at 25 gets 25 back and is skipped.
		if(team.isInTeam(player) && !score.equals(lastScore.put(team, score))) {
				
				if(ScoreboardManager.getScoreValue(player, team) == 25) {
					team.getGamePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Team " + team.getName() + " §7hat schon 25 Punkte!"));
					// Fireworks appear at a location made from both corners. The random effect
					// plays at the mover's own position.
					Location location = Region.getFullLocation(location1, location2);
					FireWorkManager.spawnFirework(player, location, team);
					AWEffectType typ = AWEffectType.getRandomEffect();
					Effect effect = new Effect(player.getLocation(), typ);
					effect.effect();
					
				}if(ScoreboardManager.getScoreValue(player, team) == 50) {
					team.getGamePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Team " + team.getName() + " §7hat schon 50 Punkte!"));
					Location location = Region.getFullLocation(location1, location2);
					FireWorkManager.spawnFirework(player, location, team);
					AWEffectType typ = AWEffectType.getRandomEffect();
					Effect effect = new Effect(player.getLocation(), typ);
					effect.effect();
					
				}if(ScoreboardManager.getScoreValue(player, team) == 75) {
					team.getGamePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Team " + team.getName() + " §7hat schon 75 Punkte!"));
					Location location = Region.getFullLocation(location1, location2);
					FireWorkManager.spawnFirework(player, location, team);
					AWEffectType typ = AWEffectType.getRandomEffect();
					Effect effect = new Effect(player.getLocation(), typ);
					effect.effect();
					
				}if(ScoreboardManager.getScoreValue(player, team) == 100) {
					// At 100 the game ends for this team, with a firework but no random effect.
					Storage.endGame(team);
					Location location = Region.getFullLocation(location1, location2);
					FireWorkManager.spawnFirework(player, location, team);
					
				}
		}
	}
	
}
