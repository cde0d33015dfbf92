/*
 * Covers the lobby from join to game start: a join needs a set lobby and one of 20 places, and a
 * fourth player starts a 60-second countdown that the console's wait action steps through. The
 * countdown ends in a game only if four players are still there at zero; otherwise it stops, and a
 * later fourth join starts a full new one.
 */
package me.galralia.areawars.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.galralia.utils.ServerTest;
import me.galralia.utils.Storage;

import org.junit.jupiter.api.Test;

class LobbyListenerTest extends ServerTest {

	@Test
	void joinPutsPlayerAtLobbyWithNameTag() throws Exception {
		setUpArena();
		assertTrue(run("join Alice").contains("[Alice] §7[§eAreaWars§7] §7Der Spieler: §eAlice §7ist gejoint!"));
		assertEquals(100, player("Alice").getLocation().getX());
		assertEquals("§7Wähle dein Team", player("Alice").getInventory().getItem(0).getItemMeta().getDisplayName());
		assertTrue(Storage.LOBBY_PLAYER.contains(player("Alice")));
	}

	@Test
	void joinWithoutLobbyOrIntoFullLobbyStaysOutside() throws Exception {
		// No lobby is set yet, so this join gets no name tag.
		run("join Alice");
		assertNull(player("Alice").getInventory().getItem(0));
		setUpArena();
		for(int i = 1; i <= 20; i++) {
			run("join P" + i);
		}
		assertTrue(run("join P21").contains("[P21] §7[§eAreaWars§7] §7Die Lobby ist voll!"));
		assertFalse(Storage.LOBBY_PLAYER.contains(player("P21")));
	}

	@Test
	void countdownRunsFrom60To0AndStartsTheGame() throws Exception {
		setUpArena();
		run("join Alice", "join Bob", "join Carl");
		assertFalse(run("join Dave", "wait 1").contains("Das Spiel startet in"));
		String printed = run("wait 61");
		// Counts the countdown lines over 61 seconds with the split trick: twelve announcements
		// give thirteen pieces.
		assertEquals(12, printed.split("\\[Alice\\] §7\\[§eAreaWars§7\\] §7Das Spiel startet in: ", -1).length - 1);
		assertTrue(printed.contains("[Alice] §7[§eAreaWars§7] §7Das Spiel startet in: §e5 §7sekunden!"));
		assertTrue(printed.contains("[Alice] §7[§eAreaWars§7] §7Das Spiel startet\n"));
		assertTrue(Storage.IS_GAME_ON);
	}

	@Test
	void countdownStopsBelowFourPlayers() throws Exception {
		setUpArena();
		run("join Alice", "join Bob", "join Carl", "join Dave", "wait 2", "quit Dave");
		assertTrue(run("wait 10").contains("[Alice] §7[§eAreaWars§7] §7Es sind zu wenig Spieler in der Lobby!"));
		assertFalse(run("wait 60").contains("Das Spiel startet"));
		assertFalse(Storage.IS_GAME_ON);
	}

	@Test
	void countdownAtZeroBelowFourPlayersStartsNothingAndTheNextRunsInFull() throws Exception {
		setUpArena();
		// Dave leaves half a second before zero, so the count ends with three players and no game.
		run("join Alice", "join Bob", "join Carl", "join Dave", "wait 60.5", "quit Dave");
		assertFalse(run("wait 1").contains("Das Spiel startet\n"));
		assertFalse(Storage.IS_GAME_ON);
		// After Dave rejoins, 61 seconds are still too few, which shows the countdown began again
		// from 60 instead of carrying on.
		run("join Dave", "wait 61");
		assertFalse(Storage.IS_GAME_ON);
		run("wait 1");
		assertTrue(Storage.IS_GAME_ON);
	}

	@Test
	void gameStartPutsPlayersWithoutTeamIntoRedOnceBlueIsFull() throws Exception {
		setUpArena();
		for(int i = 1; i <= 10; i++) {
			run("join P" + i);
		}
		// Nobody picked a team, yet all ten play and blue holds four.
		run("wait 62");
		assertEquals(10, Storage.ALL_PLAYER_IN_GAME.size());
		assertEquals(4, Storage.BLUE.getGamePlayers().size());
	}
}
