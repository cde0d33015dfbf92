/*
 * Tests whether a location lies in the block-aligned box spanned by two corners, and finds the
 * midpoint between two corners.
 */
package me.galralia.utils;

import org.bukkit.Location;

public class Region {

	public static boolean isIn(Location location, Location location1, Location location2) {
		// Corners may come in either order; only the first corner's world is compared.
		if(!location.getWorld().equals(location1.getWorld())) {
			return false;
		}
		return isBetween(location.getX(), location1.getX(), location2.getX())
				&& isBetween(location.getY(), location1.getY(), location2.getY())
				&& isBetween(location.getZ(), location1.getZ(), location2.getZ());
	}

	/**
	 * Compares whole block coordinates, so any point in an edge block counts: corners 3.2 and 10.7
	 * give blocks 3 to 10, and 10.9 floors to 10, inside.
	 */
	private static boolean isBetween(double value, double corner1, double corner2) {
		double block = Math.floor(value);
		return block >= Math.floor(Math.min(corner1, corner2)) && block <= Math.floor(Math.max(corner1, corner2));
	}

	/**
	 * Averages each axis and takes the first corner's world.
	 */
	public static Location getFullLocation(Location location1, Location location2) {
		return new Location(location1.getWorld(), (location1.getX() + location2.getX()) / 2,
				(location1.getY() + location2.getY()) / 2, (location1.getZ() + location2.getZ()) / 2);
	}
}
