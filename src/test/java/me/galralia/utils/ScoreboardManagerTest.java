/*
 * Checks that team points written through one player's scoreboard are read back through another
 * player's, and that updating still works after the sidebar slot was cleared.
 */
package me.galralia.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class ScoreboardManagerTest extends ServerTest {

	@Test
	void pointsSetThroughOnePlayerAreSeenByAnother() throws Exception {
		run("join Alice", "join Bob");
		ScoreboardManager.sendScoreboard(player("Alice"));
		ScoreboardManager.updateScoreboard(player("Alice"), Storage.RED, 7);
		// Bob sees the 7 set through Alice, so the score is not kept per player.
		assertEquals(7, ScoreboardManager.getScoreValue(player("Bob"), Storage.RED));
		assertTrue(run("show Bob").contains("§eAreaWars {§4Rot=7, §1Blau=0}"));
	}

	@Test
	void clearedSidebarStillTakesPoints() throws Exception {
		run("join Alice");
		player("Alice").getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		ScoreboardManager.updateScoreboard(player("Alice"), Storage.BLUE, 3);
		assertEquals(3, ScoreboardManager.getScoreValue(player("Alice"), Storage.BLUE));
	}
}
