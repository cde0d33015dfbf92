/*
 * Plays a started game on ServerTest's arena, whose area spans -5 60 -5 to 5 70 5, and reads the
 * team points from Storage and the sidebar. The asserts expect one red point after three seconds
 * in the area followed by a move, nothing more after leaving, and nothing while both teams are
 * inside. The milestone and win tests set Storage.COUNT_RED directly to 24 or 99.
 */
package me.galralia.areawars.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import me.galralia.utils.ServerTest;
import me.galralia.utils.Storage;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class MoveListenerTest extends ServerTest {

	@Test
	void gameStartPutsTeamsAtSpawnsInTheirEquipment() throws Exception {
		startGame();
		String alice = run("show Alice"), bob = run("show Bob");
		assertTrue(alice.contains("world 20.0 64.0 20.0") && alice.contains("{0=STONE_SWORD:0}") && alice.contains("LEATHER_BOOTS:0 RED"));
		assertTrue(bob.contains("world -20.0 64.0 -20.0") && bob.contains("LEATHER_HELMET:0 BLUE"));
		assertTrue(bob.contains("sidebar §eAreaWars {§4Rot=0, §1Blau=0}"));
	}

	@Test
	void teamInAreaEarnsPointsUntilItLeaves() throws Exception {
		startGame();
		assertTrue(run("move Alice 0 64 0").contains("[Carl] §7[§eAreaWars§7] §7Team §4Rot §7besetzt die Area!"));
		run("wait 3", "move Alice 1 64 0");
		assertTrue(run("show Bob").contains("{§4Rot=1, §1Blau=0}"));
		run("move Alice 50 64 50", "wait 6");
		assertEquals(1, Storage.COUNT_RED);
	}

	@Test
	void othersMovingOutsideDoNotStopPointsButBothTeamsInTheAreaDo() throws Exception {
		startGame();
		// Bob moving far outside leaves Alice's red claim on the area in place.
		run("move Alice 0 64 0", "wait 1", "move Bob -30 64 -30", "wait 2");
		assertEquals(1, Storage.COUNT_RED);
		run("move Alice 1 64 0", "move Bob 0 64 1", "wait 6");
		assertEquals(1, Storage.COUNT_RED);
		assertEquals(0, Storage.COUNT_BLUE);
	}

	@Test
	void milestoneAt25AndNotAt24() throws Exception {
		startGame();
		Storage.COUNT_RED = 24;
		assertFalse(run("move Alice 0 64 0").contains("Punkte"));
		String printed = run("wait 3", "move Alice 1 64 0", "move Carl 0 64 1", "move Alice 2 64 0");
		// Each message must appear once: Carl entering while red already holds the area repeats
		// neither the claim nor the milestone.
		assertEquals(1, count(printed, "[Carl] §7[§eAreaWars§7] §7Das Team §4Rot §7hat schon 25 Punkte!"));
		assertEquals(1, count(printed, "[Server] Firework at world 0.0 65.0 0.0: [BURST [RED]"));
		assertEquals(1, count(printed, "[Carl] §7[§eAreaWars§7] §7Team §4Rot §7besetzt die Area!"));
	}

	private static int count(String printed, String line) {
		// Pattern.quote makes the brackets and colour signs match literally, and limit -1 keeps
		// trailing pieces, so pieces minus one is the number of matches.
		return printed.split(Pattern.quote(line), -1).length - 1;
	}

	@Test
	void winEndsTheGameAndResetsForTheNext() throws Exception {
		startGame();
		Storage.COUNT_RED = 99;
		run("move Alice 0 64 0", "wait 3");
		assertTrue(run("move Alice 1 64 0").contains("[Bob] §7[§eAreaWars§7] §7Das Team: §4Rot §7hat gewonnen!"));
		// Seventeen seconds cover the reset countdown from 15 to 0 and the kick that follows it.
		String printed = run("wait 17");
		assertTrue(printed.contains("[Bob] §7[§eAreaWars§7] §7Der Server wird in: §e15 §7sekunden resettet!"));
		assertTrue(printed.contains("[Bob] §7[§eAreaWars§7] §7Der Server wird in: §e0 §7sekunden resettet!"));
		assertTrue(printed.contains("[Bob] kicked: §4Der Server wird resettet!"));
		assertTrue(Bukkit.getOnlinePlayers().isEmpty() && Storage.RED.getGamePlayers().isEmpty());
		assertFalse(Storage.IS_GAME_ON);
		assertEquals(0, Storage.COUNT_RED);
		// Four new joins start a fresh countdown, so the reset left the lobby usable.
		assertTrue(run("join E1", "join E2", "join E3", "join E4", "wait 2").contains("Das Spiel startet in: §e60"));
	}
}
