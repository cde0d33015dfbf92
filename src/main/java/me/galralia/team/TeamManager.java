/*
 * Moves players between two teams and shows a team-choice inventory. addToTeam puts a player in
 * the chosen team and takes them out of the opposing one. teamVerteilung spreads the unassigned
 * online players. getGegnerTeam maps each team to its opponent.
 */
package me.galralia.team;

import me.galralia.utils.Storage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class TeamManager {

	Team red, blau;
	
	public TeamManager(Team red, Team blau) {
		this.red = red;
		this.blau = blau;
	}
	
	public void addToTeam(Player player, Team team) {
		// Players already in the team and full teams are skipped. With maxPlayers 4 and 4 game
		// players, a fifth is turned away.
		if(team.isInTeam(player) || team.getMaxPlayers() <= team.getGamePlayers().size())return;
		team.getGamePlayers().add(player);
		Team g = getGegnerTeam(team);
		team.getPlayers().add(player.getName());
		// The old team is cleared only after the new one is filled, so a player who switches sides
		// ends up in one team.
		if(g.isInTeam(player)) {
			g.getGamePlayers().remove(player);
			g.getPlayers().remove(player.getName());
		}
		player.sendMessage(Storage.PREFIX + "Du bist nun im Team: " + team.getName());
	}
	
	public void teamVerteilung(Team team1, Team team2) {
		Bukkit.getOnlinePlayers().forEach(all -> {
			if(!team1.isInTeam(all) && !team2.isInTeam(all)) {
				// team2 is chosen only when team1 is strictly larger and team2 has room. Ties go
				// to team1. addToTeam still rejects a full team1.
				if(team1.getGamePlayers().size() > team2.getGamePlayers().size() && team2.getGamePlayers().size() < team2.getMaxPlayers()) {
					addToTeam(all, team2);
				}else {
					addToTeam(all, team1);
				}
			}
		});
	}
	
	/**
	 * Any team that is not blau, even one this manager doesn't hold, gets blau as its opponent.
	 */
	public Team getGegnerTeam(Team team) {
		if(team.equals(blau)) {
			return red;
		}
		return blau;
	}
	
	public void openTeamInv(Player player) {
		// The two icons go in slots 1 and 7 of the nine-slot inventory.
		Inventory inv = Bukkit.createInventory(null, 9, "§7Wähle dein Team!");
		inv.setItem(1, red.getIcon());
		inv.setItem(7, blau.getIcon());
		player.openInventory(inv);
	}
}
