/*
 * Checks death, respawn, server list and quit handling in a game started by ServerTest. In the
 * kill action the killer comes first; nobody gives a death without a killer, which keeps the
 * server's own message and the drops.
 */
package me.galralia.areawars.events;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.galralia.utils.ServerTest;
import me.galralia.utils.Storage;

import org.junit.jupiter.api.Test;

class PlayerEventsTest extends ServerTest {

	@Test
	void killInTheGameIsAnnouncedWithoutDrops() throws Exception {
		startGame();
		String printed = run("kill Alice Bob");
		assertTrue(printed.contains("[Dave] §7[§eAreaWars§7] §7Der Spieler: §eBob §7wurde von: §eAlice §7getötet!"));
		assertTrue(printed.contains("[Server] drops: []"));
	}

	@Test
	void deathWithoutKillerKeepsServerMessageAndDrops() throws Exception {
		startGame();
		String printed = run("kill nobody Bob");
		assertTrue(printed.contains("[Alice] Bob died") && printed.contains("[Server] drops: [STONE_SWORD:0]"));
	}

	@Test
	void respawnAtTeamSpawnInTeamEquipment() throws Exception {
		startGame();
		// Bob is moved into the area and hurt first, so the check shows the respawn puts him back
		// at blue's spawn with full health and his kit.
		run("move Bob 0 64 0", "hurt Bob", "kill Alice Bob");
		String bob = run("show Bob");
		assertTrue(bob.contains("world -20.0 64.0 -20.0, health 20.0") && bob.contains("{0=STONE_SWORD:0}") && bob.contains("LEATHER_BOOTS:0 BLUE"));
	}

	@Test
	void serverListShowsGameStateAndPlayers() throws Exception {
		setUpArena();
		run("join Alice", "join Bob", "join Carl");
		assertTrue(run("ping").contains("§4GAME §lOFF §7§l----- §7[§2Lobby§7] §7[§53§7/§520§7]"));
		run("join Dave", "wait 62");
		// The game line differs from the lobby one in having no space between the bracket groups.
		assertTrue(run("ping").contains("§4GAME §lON §7§l----- §7[§2Game§7]§7[§54§7/§520§7]"));
	}

	@Test
	void quitIsAnnouncedAndLeavesEveryList() throws Exception {
		startGame();
		assertTrue(run("quit Carl").contains("[Alice] §7[§eAreaWars§7] §7Der Spieler: §eCarl §7hat das Spiel verlassen!"));
		assertFalse(Storage.ALL_PLAYER_IN_GAME.stream().anyMatch(player -> player.getName().equals("Carl")));
		assertFalse(Storage.TEAM_RED.stream().anyMatch(player -> player.getName().equals("Carl")));
		assertFalse(Storage.RED.getPlayers().contains("Carl") || Storage.RED.getGamePlayers().stream().anyMatch(player -> player.getName().equals("Carl")));
	}
}
