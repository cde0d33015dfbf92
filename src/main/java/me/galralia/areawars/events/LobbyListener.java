/*
 * Sends each joining player to a configured lobby and starts a shared countdown that moves
 * everyone into the match. onJoin runs only when "Lobby.World" is set in the config. It sets up
 * the player, then calls lobbyCountdown before adding them to Storage.LOBBY_PLAYER. The countdown
 * is a repeating scheduler task whose id, counter and running flag live in static Storage fields.
 * When the counter reaches zero, teleportToSpawn splits players into the two teams and sends each
 * to its spawn. It then sets Storage.IS_GAME_ON, which the other listeners read.
 */
package me.galralia.areawars.events;

import me.galralia.areawars.AreaWars;
import me.galralia.utils.ScoreboardManager;
import me.galralia.utils.Storage;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LobbyListener implements Listener{
	
	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Without a lobby in the config the join is left alone: no teleport, no join message
		// change, no countdown.
		if(AreaWars.getInstance().getConfig().contains("Lobby.World")) {
			// The limit is checked against every online player, not against Storage.LOBBY_PLAYER.
			if(Bukkit.getOnlinePlayers().size() <= 20) {
				// This changes the world the player is in before the teleport, not the lobby world
				// read below.
				player.getWorld().setDifficulty(Difficulty.PEACEFUL);
				// Replaces the server's default join message for the players who get lobby setup.
				e.setJoinMessage(Storage.PREFIX + "Der Spieler: §e" + player.getName() + " §7ist gejoint!");
				String world = AreaWars.getInstance().getConfig().getString("Lobby.World");
				double x = AreaWars.getInstance().getConfig().getDouble("Lobby.X");
				double y = AreaWars.getInstance().getConfig().getDouble("Lobby.Y");
				double z = AreaWars.getInstance().getConfig().getDouble("Lobby.Z");
				// Yaw and pitch are read as doubles and cast to float because Location takes
				// floats for them.
				double yaw = AreaWars.getInstance().getConfig().getDouble("Lobby.Yaw");
				double pitch = AreaWars.getInstance().getConfig().getDouble("Lobby.Pitch");
				Location spawn = new Location(Bukkit.getWorld(world), x, y, z, (float)yaw, (float)pitch);
				player.teleport(spawn);
				Storage.setPlayerSettings(player, true);
				
				ItemStack team = new ItemStack(Material.NAME_TAG);
				ItemMeta meta = team.getItemMeta();
				meta.setDisplayName("§7Wähle dein Team");
				team.setItemMeta(meta);
				// Slot 0 is the first hotbar slot, so the team selector is in hand right after
				// joining.
				player.getInventory().setItem(0, team);
				
				
				// This runs before the player is added to LOBBY_PLAYER, but the countdown counts
				// online players, so that order does not change when it starts.
				lobbyCountdown();
				
				Storage.LOBBY_PLAYER.add(player);
			} else {
				player.sendMessage(Storage.PREFIX + "Die Lobby ist voll!");
			}
		}
		
		
	}
	
	
	
	/**
	 * The countdown starts only when the online count is exactly 4 and no countdown is running, so
	 * it can only begin on a join that brings the server to four players.
	 */
	private void lobbyCountdown() {
		if(Bukkit.getOnlinePlayers().size() == 4 && Storage.LOBBY_COUNTDOWN == false) {
			Storage.LOBBY_COUNTDOWN = true;
			// The counter starts one above 60. The first run, with delay 0, announces nothing and
			// decrements to 60, so the first message comes one second later. The period of 20
			// ticks makes each step about one second.
			Storage.LOBBY_COUNTDOWN_HIGH = 61;
			Storage.LOBBY_SCHED = Bukkit.getScheduler().scheduleSyncRepeatingTask(AreaWars.getInstance(), new Runnable() {
				
				@Override
				public void run() {
					// At 60, 50, 40, 30, 20 and 10, and at every value from 5 down to 0, the
					// player count is checked again. Below four players, the task is cancelled and
					// LOBBY_COUNTDOWN is cleared so a later join can restart it. Between those
					// values the count is not checked.
					if(Storage.LOBBY_COUNTDOWN_HIGH == 60) {
						if(Bukkit.getOnlinePlayers().size() >= 4) {
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Spiel startet in: §e" + Storage.LOBBY_COUNTDOWN_HIGH + " §7sekunden!"));
						} else {
							Bukkit.getScheduler().cancelTask(Storage.LOBBY_SCHED);
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Es sind zu wenig Spieler in der Lobby!"));
							Storage.LOBBY_COUNTDOWN = false;
						}
					}if(Storage.LOBBY_COUNTDOWN_HIGH == 50) {
						if(Bukkit.getOnlinePlayers().size() >= 4) {
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Spiel startet in: §e" + Storage.LOBBY_COUNTDOWN_HIGH + " §7sekunden!"));
						} else {
							Bukkit.getScheduler().cancelTask(Storage.LOBBY_SCHED);
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Es sind zu wenig Spieler in der Lobby!"));
							Storage.LOBBY_COUNTDOWN = false;
						}
					}
					if(Storage.LOBBY_COUNTDOWN_HIGH == 40) {
						if(Bukkit.getOnlinePlayers().size() >= 4) {
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Spiel startet in: §e" + Storage.LOBBY_COUNTDOWN_HIGH + " §7sekunden!"));
						} else {
							Bukkit.getScheduler().cancelTask(Storage.LOBBY_SCHED);
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Es sind zu wenig Spieler in der Lobby!"));
							Storage.LOBBY_COUNTDOWN = false;
						}
					}
					if(Storage.LOBBY_COUNTDOWN_HIGH == 30) {
						if(Bukkit.getOnlinePlayers().size() >= 4) {
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Spiel startet in: §e" + Storage.LOBBY_COUNTDOWN_HIGH + " §7sekunden!"));
						} else {
							Bukkit.getScheduler().cancelTask(Storage.LOBBY_SCHED);
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Es sind zu wenig Spieler in der Lobby!"));
							Storage.LOBBY_COUNTDOWN = false;
						}
					}
					if(Storage.LOBBY_COUNTDOWN_HIGH == 20) {
						if(Bukkit.getOnlinePlayers().size() >= 4) {
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Spiel startet in: §e" + Storage.LOBBY_COUNTDOWN_HIGH + " §7sekunden!"));
						} else {
							Bukkit.getScheduler().cancelTask(Storage.LOBBY_SCHED);
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Es sind zu wenig Spieler in der Lobby!"));
							Storage.LOBBY_COUNTDOWN = false;
						}
					}
					if(Storage.LOBBY_COUNTDOWN_HIGH == 10) {
						if(Bukkit.getOnlinePlayers().size() >= 4) {
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Spiel startet in: §e" + Storage.LOBBY_COUNTDOWN_HIGH + " §7sekunden!"));
						} else {
							Bukkit.getScheduler().cancelTask(Storage.LOBBY_SCHED);
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Es sind zu wenig Spieler in der Lobby!"));
							Storage.LOBBY_COUNTDOWN = false;
						}
					}
					if(Storage.LOBBY_COUNTDOWN_HIGH <= 5) {
						if(Bukkit.getOnlinePlayers().size() >= 4) {
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Spiel startet in: §e" + Storage.LOBBY_COUNTDOWN_HIGH + " §7sekunden!"));
						} else {
							Bukkit.getScheduler().cancelTask(Storage.LOBBY_SCHED);
							Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Es sind zu wenig Spieler in der Lobby!"));
							Storage.LOBBY_COUNTDOWN = false;
						}
					}
					// At 0 the branch above has already run. If it cancelled because players left,
					// LOBBY_COUNTDOWN is false and the game does not start. Otherwise players see
					// "0" and then the start message.
					if(Storage.LOBBY_COUNTDOWN_HIGH == 0 && Storage.LOBBY_COUNTDOWN) {
						Bukkit.getScheduler().cancelTask(Storage.LOBBY_SCHED);
						Bukkit.getOnlinePlayers().forEach(players -> players.sendMessage(Storage.PREFIX + "Das Spiel startet"));
						teleportToSpawn();
					}
					
					// This still runs in the pass that cancelled the task. Cancelling only stops
					// later runs.
					Storage.LOBBY_COUNTDOWN_HIGH--;
				}
			}, 0L, 20L);
		}
	}
	
	private void teleportToSpawn() {
		// teamVerteilung is given both teams and is expected to fill them, since their
		// getGamePlayers lists are read right after.
		Storage.getTeamManager().teamVerteilung(Storage.RED, Storage.BLUE);
		
		// Each red player is teleported to "Spawn.1", equipped, and moved from LOBBY_PLAYER into
		// ALL_PLAYER_IN_GAME and TEAM_RED. The config is read again for every player.
		for(Player redPlayers : Storage.RED.getGamePlayers()) {
			String world = AreaWars.getInstance().getConfig().getString("Spawn.1.World");
			double x = AreaWars.getInstance().getConfig().getDouble("Spawn.1.X");
			double y = AreaWars.getInstance().getConfig().getDouble("Spawn.1.Y");
			double z = AreaWars.getInstance().getConfig().getDouble("Spawn.1.Z");
			double yaw = AreaWars.getInstance().getConfig().getDouble("Spawn.1.Yaw");
			double pitch = AreaWars.getInstance().getConfig().getDouble("Spawn.1.Pitch");
			Location spawn = new Location(Bukkit.getWorld(world), x, y, z, (float)yaw, (float)pitch);
			redPlayers.teleport(spawn);
			Storage.setEquipment(redPlayers);
			Storage.ALL_PLAYER_IN_GAME.add(redPlayers);
			Storage.LOBBY_PLAYER.remove(redPlayers);
			Storage.TEAM_RED.add(redPlayers);
			
		}
		// Same steps for blue with "Spawn.2" and TEAM_BLUE.
		for(Player bluePlayers : Storage.BLUE.getGamePlayers()) {
			String world = AreaWars.getInstance().getConfig().getString("Spawn.2.World");
			double x = AreaWars.getInstance().getConfig().getDouble("Spawn.2.X");
			double y = AreaWars.getInstance().getConfig().getDouble("Spawn.2.Y");
			double z = AreaWars.getInstance().getConfig().getDouble("Spawn.2.Z");
			double yaw = AreaWars.getInstance().getConfig().getDouble("Spawn.2.Yaw");
			double pitch = AreaWars.getInstance().getConfig().getDouble("Spawn.2.Pitch");
			Location spawn = new Location(Bukkit.getWorld(world), x, y, z, (float)yaw, (float)pitch);
			bluePlayers.teleport(spawn);
			Storage.setEquipment(bluePlayers);
			Storage.ALL_PLAYER_IN_GAME.add(bluePlayers);
			Storage.LOBBY_PLAYER.remove(bluePlayers);
			Storage.TEAM_BLUE.add(bluePlayers);
			
		}
		
		// Scoreboards go to every online player, including any not placed in a team.
		Bukkit.getOnlinePlayers().forEach(all -> {
			ScoreboardManager.sendScoreboard(all);
			
		});
		
		// This is set last, so MoveListener starts scoring only after every player has been moved
		// and equipped.
		Storage.IS_GAME_ON = true;
		
	}
	
}
