/*
 * Walks a lobby player through the team menu: use opens it from the name tag, and a click picks
 * slot 1 for red or slot 7 for blue. A second click takes the player out of the old team, and a
 * fifth player clicking into a full blue is refused.
 */
package me.galralia.areawars.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.galralia.utils.ServerTest;
import me.galralia.utils.Storage;

import org.junit.jupiter.api.Test;

class InventoryClickListenerTest extends ServerTest {

	@Test
	void nameTagOpensTeamChoiceAndClicksSwitchTeams() throws Exception {
		setUpArena();
		run("join Alice");
		assertTrue(run("use Alice").contains("[Alice] opens §7Wähle dein Team!: {1=STAINED_CLAY:14 \"§4Rot\", 7=STAINED_CLAY:3 \"§1Blau\"}"));
		assertTrue(run("click Alice 1").contains("[Alice] §7[§eAreaWars§7] §7Du bist nun im Team: §4Rot"));
		// After a second the menu lists Alice under the red clay.
		assertTrue(run("wait 1").contains("1=STAINED_CLAY:14 \"§4Rot\" [Alice]"));
		run("click Alice 7");
		assertFalse(Storage.RED.isInTeam(player("Alice")));
		assertTrue(Storage.BLUE.isInTeam(player("Alice")));
	}

	@Test
	void fullTeamTakesNobody() throws Exception {
		setUpArena();
		for(int i = 1; i <= 5; i++) {
			run("join P" + i, "use P" + i, "click P" + i + " 7");
		}
		assertEquals(4, Storage.BLUE.getGamePlayers().size());
		assertFalse(Storage.BLUE.isInTeam(player("P5")));
	}
}
