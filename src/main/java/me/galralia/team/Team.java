/*
 * Holds one team's display data and two member lists: player names, which become the icon's lore,
 * and live Player objects, which membership checks use. Callers get both lists directly and change
 * them, adding or removing a player from both together.
 */
package me.galralia.team;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Team {

	private String name;
	private String prefix;
	private ArrayList<String> players;
	private ArrayList<Player> gamePlayers;
	private byte colorData;

	private int maxPlayers;
	
	public Team(String name, String prefix, byte colorData, int maxPlayers) {
		this.name = name;
		this.prefix = prefix;
		this.colorData = colorData;
		this.maxPlayers = maxPlayers;
		this.players = new ArrayList<>();
		this.gamePlayers = new ArrayList<>();
	}
	
	public int getMaxPlayers() {
		return maxPlayers;
	}
	
	public byte getColorData() {
		return colorData;
	}
	
	public String getName() {
		// Joins prefix and name, so "§4" and "Rot" give "§4Rot". The prefix is a colour code.
		return prefix + name ;
	}
	
	public ArrayList<String> getPlayers() {
		return players;
	}
	
	public ArrayList<Player> getGamePlayers() {
		return gamePlayers;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	/**
	 * Membership is judged only from the Player list, not from the name list.
	 */
	public boolean isInTeam(Player player) {
		if(gamePlayers.contains(player)) {
			return true;
		}
		return false;
	}
	
	public ItemStack getIcon() {
		// colorData is passed as the item's data value, so it picks the clay colour. Storage
		// passes 14 for red and 3 for blue.
		ItemStack item = new ItemStack(Material.STAINED_CLAY, 1, colorData);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(prefix + name);
		meta.setLore(players);
		item.setItemMeta(meta);
		return item;
	}
}
