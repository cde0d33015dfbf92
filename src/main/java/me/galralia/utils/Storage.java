/*
 * Keeps the game's shared state in public static fields and runs player setup, quitting and the
 * end of the game over it. endGame resets all online players and broadcasts the winner once. It
 * then starts a once-per-second countdown. At zero the countdown cancels the plugin's tasks, calls
 * resetSettings to restore the starting values, and kicks everyone.
 */
package me.galralia.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.galralia.areawars.AreaWars;
import me.galralia.team.Team;
import me.galralia.team.TeamManager;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;

public class Storage {

	public static String PREFIX = "§7[§eAreaWars§7] §7";
	public static int END_SCHED;
	/**
	 * END_HIGH counts the end timer down from 16. resetSettings sets it back to 16.
	 */
	public static int END_HIGH = 16;
	public static int COUNT_RED = 0, COUNT_BLUE = 0;
	public static boolean IS_GAME_ON = false, END_GAME = false, MSG = false, LOBBY_COUNTDOWN = false;
	/**
	 * The lobby countdown starts at 61 and is set back to 61 on reset.
	 */
	public static int LOBBY_COUNTDOWN_HIGH = 61, LOBBY_SCHED;
	public static List<Player> ALL_PLAYER_IN_GAME = new ArrayList<>(), LOBBY_PLAYER = new ArrayList<>();
	public static List<Player> TEAM_RED = new ArrayList<>(), TEAM_BLUE = new ArrayList<>();
	/**
	 * These are the two shared Team objects. Red holds up to 10 players and blue up to 4.
	 */
	public static Team RED = new Team("Rot", "§4", (byte) 14, 10), BLUE = new Team("Blau", "§1", (byte) 3, 4);
	public static List<Player> NO_DAMAGE = new ArrayList<>();

	/**
	 * Every call builds a new TeamManager over the same RED and BLUE, so all managers see the same
	 * membership.
	 */
	public static TeamManager getTeamManager() {
		return new TeamManager(RED, BLUE);
	}

	public static void setPlayerSettings(Player player, boolean scoreBoard) {
		player.setGameMode(GameMode.SURVIVAL);
		player.setHealth(20);
		player.setFoodLevel(20);
		player.setExp(0);
		player.setLevel(0);
		player.getInventory().clear();
		player.getInventory().setArmorContents(null);
		// Only the sidebar slot of the player's current scoreboard is cleared.
		if (scoreBoard) {
			player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		}
	}

	public static void setEquipment(Player player) {
		// A player in neither team gets nothing and keeps their inventory. Each branch clears the
		// inventory, then equips four dyed leather pieces and a stone sword in slot 0.
		if (RED.isInTeam(player)) {
			ItemStack helm = getLeatherItems(Material.LEATHER_HELMET, Color.RED);
			ItemStack brustplatte = getLeatherItems(Material.LEATHER_CHESTPLATE, Color.RED);
			ItemStack hose = getLeatherItems(Material.LEATHER_LEGGINGS, Color.RED);
			ItemStack schuhe = getLeatherItems(Material.LEATHER_BOOTS, Color.RED);
			ItemStack sword = new ItemStack(Material.STONE_SWORD);
			player.getInventory().clear();
			player.getInventory().setArmorContents(null);
			player.getInventory().setHelmet(helm);
			player.getInventory().setChestplate(brustplatte);
			player.getInventory().setLeggings(hose);
			player.getInventory().setBoots(schuhe);
			player.getInventory().setItem(0, sword);

		}
		if (BLUE.isInTeam(player)) {
			ItemStack helm = getLeatherItems(Material.LEATHER_HELMET, Color.BLUE);
			ItemStack brustplatte = getLeatherItems(Material.LEATHER_CHESTPLATE, Color.BLUE);
			ItemStack hose = getLeatherItems(Material.LEATHER_LEGGINGS, Color.BLUE);
			ItemStack schuhe = getLeatherItems(Material.LEATHER_BOOTS, Color.BLUE);
			ItemStack sword = new ItemStack(Material.STONE_SWORD);
			player.getInventory().clear();
			player.getInventory().setArmorContents(null);
			player.getInventory().setHelmet(helm);
			player.getInventory().setChestplate(brustplatte);
			player.getInventory().setLeggings(hose);
			player.getInventory().setBoots(schuhe);
			player.getInventory().setItem(0, sword);
		}
	}

	public static ItemStack getLeatherItems(Material material, Color color) {
		ItemStack item = new ItemStack(material);
		// The cast needs a leather armour material. setEquipment passes only the four leather
		// pieces.
		LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
		meta.setColor(color);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Removes the player from every list, including the name and Player lists of both Team
	 * objects.
	 */
	public static void resetPlayerByQuit(Player player) {
		player.getInventory().clear();
		ALL_PLAYER_IN_GAME.remove(player);
		LOBBY_PLAYER.remove(player);
		NO_DAMAGE.remove(player);
		TEAM_BLUE.remove(player);
		TEAM_RED.remove(player);
		RED.getGamePlayers().remove(player);
		RED.getPlayers().remove(player.getName());
		BLUE.getGamePlayers().remove(player);
		BLUE.getPlayers().remove(player.getName());
	}

	public static void endGame(Team winnerTeam) {
		for (Player players : Bukkit.getOnlinePlayers()) {
			setPlayerSettings(players, true);
			// MSG limits the winner broadcast to the first pass of the loop. It stays true until
			// resetSettings.
			if (MSG == false) {
				MSG = true;
				Bukkit.getOnlinePlayers().forEach(all -> all
						.sendMessage(PREFIX + "Das Team: " + winnerTeam.getName() + " §7hat gewonnen!"));
			}
		}
		// END_GAME stops later endGame calls from starting a second countdown.
		if (END_GAME == false) {
			END_GAME = true;
			// Countdown until reset, ticking once per second
			END_SCHED = Bukkit.getScheduler().scheduleSyncRepeatingTask(AreaWars.getInstance(), new Runnable() {
				@Override
				public void run() {
					// Trace: the first run, with no delay, sees 16 and stays silent. Later runs
					// announce 15, 10, then 5 down to 0. The decrement comes after the checks.
					if (END_HIGH == 15) {
						for (Player players : Bukkit.getOnlinePlayers()) {
							players.sendMessage(PREFIX + "Der Server wird in: §e" + END_HIGH + " §7sekunden resettet!");
						}
					}
					if (END_HIGH == 10) {
						for (Player players : Bukkit.getOnlinePlayers()) {
							players.sendMessage(PREFIX + "Der Server wird in: §e" + END_HIGH + " §7sekunden resettet!");
						}
					}
					if (END_HIGH <= 5) {
						for (Player players : Bukkit.getOnlinePlayers()) {
							players.sendMessage(PREFIX + "Der Server wird in: §e" + END_HIGH + " §7sekunden resettet!");
						}
					}
					if (END_HIGH == 0) {
						// cancelTasks stops every task of the plugin, this countdown included,
						// before the state is reset.
						Bukkit.getScheduler().cancelTasks(AreaWars.getInstance());
						resetSettings();
						// The kick runs 2 ticks later, after the reset.
						new BukkitRunnable() {
							@Override
							public void run() {
								Bukkit.getOnlinePlayers()
										.forEach(all -> all.kickPlayer("§4Der Server wird resettet!"));
							}
						}.runTaskLater(AreaWars.getInstance(), 2L);
						// Returning skips the decrement, so END_HIGH keeps the 16 that
						// resetSettings just set.
						return;
					}
					END_HIGH--;
				}
			}, 0L, 20L);
		}
	}

	/**
	 * Restores every counter and flag to its starting value and empties the shared player lists
	 * and both teams' lists. The end countdown calls it once it reaches zero.
	 */
	static void resetSettings() {
		ALL_PLAYER_IN_GAME.clear();
		LOBBY_PLAYER.clear();
		TEAM_RED.clear();
		TEAM_BLUE.clear();
		IS_GAME_ON = false;
		END_GAME = false;
		END_HIGH = 16;
		LOBBY_COUNTDOWN = false;
		MSG = false;
		LOBBY_COUNTDOWN_HIGH = 61;
		Bukkit.getOnlinePlayers().forEach(all -> all.getScoreboard().clearSlot(DisplaySlot.SIDEBAR));
		COUNT_RED = 0;
		COUNT_BLUE = 0;
		RED.getPlayers().clear();
		RED.getGamePlayers().clear();
		BLUE.getPlayers().clear();
		BLUE.getGamePlayers().clear();
	}

	public static Team getRandomTeam() {
		Random rnd = new Random();
		// nextInt(2) gives 0 or 1, so RED and BLUE each come back about half the time.
		int zufall = rnd.nextInt(2);
		if (zufall == 0) {
			return RED;
		}
		if (zufall == 1) {
			return BLUE;
		}
		return null;
	}
}
