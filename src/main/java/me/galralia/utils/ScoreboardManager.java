/*
 * Keeps an "AreaWars" objective on a player's scoreboard, creating it on first use, with one score
 * line per team keyed by the team's name. sendScoreboard puts it in the sidebar and writes both
 * Storage counters; updateScoreboard and getScoreValue then write and read single lines through
 * the same lookup.
 */
package me.galralia.utils;

import me.galralia.team.Team;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class ScoreboardManager {

	public static void sendScoreboard(Player player) {
		Objective objective = getObjective(player);
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.getScore(Storage.RED.getName()).setScore(Storage.COUNT_RED);
		objective.getScore(Storage.BLUE.getName()).setScore(Storage.COUNT_BLUE);
	}

	public static void updateScoreboard(Player player, Team team, int value) {
		getObjective(player).getScore(team.getName()).setScore(value);
	}

	public static int getScoreValue(Player player, Team team) {
		return getObjective(player).getScore(team.getName()).getScore();
	}

	// Every player starts on the server's main scoreboard, so all of them see the same points.
	private static Objective getObjective(Player player) {
		Objective objective = player.getScoreboard().getObjective("AreaWars");
		// Bukkit throws when a taken objective name is registered again, so registering happens
		// only after the lookup fails; the dummy criterion leaves the scores to the plugin alone.
		if(objective == null) {
			objective = player.getScoreboard().registerNewObjective("AreaWars", "dummy");
			objective.setDisplayName("§eAreaWars");
		}
		return objective;
	}
}
