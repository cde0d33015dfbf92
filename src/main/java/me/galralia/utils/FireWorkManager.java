/*
 * Spawns a firework at a location in the player's world and picks a red or blue burst effect from
 * the team's prefix. The effect flickers, trails and fades to black, and the firework flies at
 * power 1.
 */
package me.galralia.utils;

import me.galralia.team.Team;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireWorkManager {

	public static void spawnFirework(Player player, Location location, Team team) {
		Firework fireWork = player.getWorld().spawn(location, Firework.class);
		FireworkEffect effect = null;
		if(team.getPrefix() == "§4") {
		effect = FireworkEffect.builder().withColor(Color.RED).flicker(true).trail(true).withFade(Color.BLACK).with(FireworkEffect.Type.BURST).build();
		}
		if(team.getPrefix() == "§1") {
			effect = FireworkEffect.builder().withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.BLACK).with(FireworkEffect.Type.BURST).build();
		}
		// The meta is a separate object, so the effect only takes hold when the meta is written
		// back with setFireworkMeta.
		FireworkMeta meta = fireWork.getFireworkMeta();
		meta.addEffect(effect);
		meta.setPower(1);
		fireWork.setFireworkMeta(meta);
	}
}
