/*
 * Checks Region.isIn block by block: a point is inside when its block lies between the two corner
 * blocks, which are given here with the larger corner first.
 */
package me.galralia.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

class RegionTest {

	private final World world = new World("world");
	private final Location corner1 = new Location(world, 5, 70, 5), corner2 = new Location(world, -5, 60, -5);

	@Test
	void cornerBlocksAreInsideAndTheNextBlockIsNot() {
		// 5.9 still lies in block 5, while 6 is the first block past it; likewise 59.9 falls below
		// the floor block 60.
		assertTrue(Region.isIn(new Location(world, 5.9, 70.5, -4.2), corner1, corner2));
		assertTrue(Region.isIn(new Location(world, -5, 60, 5.5), corner1, corner2));
		assertFalse(Region.isIn(new Location(world, 6, 65, 0), corner1, corner2));
		assertFalse(Region.isIn(new Location(world, 0, 59.9, 0), corner1, corner2));
	}

	@Test
	void anotherWorldIsOutside() {
		assertFalse(Region.isIn(new Location(new World("nether"), 0, 65, 0), corner1, corner2));
	}
}
