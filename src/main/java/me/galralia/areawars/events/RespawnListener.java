/*
 * During respawn, sends team members back to their team's configured spawn, "Spawn.1" for red and
 * "Spawn.2" for blue, and gives them settings and equipment again.
 */
package me.galralia.areawars.events;

import me.galralia.areawars.AreaWars;
import me.galralia.utils.Storage;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class RespawnListener implements Listener {
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		// The two checks are independent. A player in neither team keeps the default respawn
		// location, and one in both ends with blue's spawn because that block runs last.
		if(Storage.RED.isInTeam(e.getPlayer())) {
			String world = AreaWars.getInstance().getConfig().getString("Spawn.1.World");
			double x = AreaWars.getInstance().getConfig().getDouble("Spawn.1.X");
			double y = AreaWars.getInstance().getConfig().getDouble("Spawn.1.Y");
			double z = AreaWars.getInstance().getConfig().getDouble("Spawn.1.Z");
			double yaw = AreaWars.getInstance().getConfig().getDouble("Spawn.1.Yaw");
			double pitch = AreaWars.getInstance().getConfig().getDouble("Spawn.1.Pitch");
			Location spawn = new Location(Bukkit.getWorld(world), x, y, z, (float)yaw, (float)pitch);
			// Setting the respawn location in the event, instead of teleporting, places the player
			// there as they respawn.
			e.setRespawnLocation(spawn);
			// false is passed here, while the lobby join passes true.
			Storage.setPlayerSettings(e.getPlayer(), false);
			Storage.setEquipment(e.getPlayer());
		}
		if(Storage.BLUE.isInTeam(e.getPlayer())) {
			String world = AreaWars.getInstance().getConfig().getString("Spawn.2.World");
			double x = AreaWars.getInstance().getConfig().getDouble("Spawn.2.X");
			double y = AreaWars.getInstance().getConfig().getDouble("Spawn.2.Y");
			double z = AreaWars.getInstance().getConfig().getDouble("Spawn.2.Z");
			double yaw = AreaWars.getInstance().getConfig().getDouble("Spawn.2.Yaw");
			double pitch = AreaWars.getInstance().getConfig().getDouble("Spawn.2.Pitch");
			Location spawn = new Location(Bukkit.getWorld(world), x, y, z, (float)yaw, (float)pitch);
			e.setRespawnLocation(spawn);
			Storage.setPlayerSettings(e.getPlayer(), false);
			Storage.setEquipment(e.getPlayer());
		}
	}
}
