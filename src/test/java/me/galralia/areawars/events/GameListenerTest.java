/*
 * Checks which hit, damage, block, hunger and weather events the plugin cancels before and after a
 * game starts; each action prints whether its event came back cancelled. Four joins followed by
 * wait 62 run the lobby countdown to its end, so the later asserts see a running game with Alice
 * and Carl in red and Bob and Dave in blue.
 */
package me.galralia.areawars.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.galralia.utils.ServerTest;
import me.galralia.utils.Storage;

import org.junit.jupiter.api.Test;

class GameListenerTest extends ServerTest {

	@Test
	void hitsBetweenLobbyPlayersAndTeamMatesAreCancelled() throws Exception {
		setUpArena();
		run("join Alice", "join Bob");
		assertEquals("[Server] hit cancelled\n", run("hit Alice Bob"));
		run("join Carl", "join Dave", "wait 62");
		// Alice and Carl are team mates here, so their hit stays cancelled, while her hit on Bob
		// of the other team goes through.
		assertEquals("[Server] hit cancelled\n", run("hit Alice Carl"));
		assertEquals("[Server] hit not cancelled\n", run("hit Alice Bob"));
	}

	@Test
	void damageToLobbyPlayersAndTheNoDamageListIsCancelled() throws Exception {
		setUpArena();
		run("join Alice", "join Bob");
		assertEquals("[Server] hurt cancelled\n", run("hurt Alice"));
		run("join Carl", "join Dave", "wait 62");
		assertEquals("[Server] hurt not cancelled\n", run("hurt Alice"));
		Storage.NO_DAMAGE.add(player("Alice"));
		assertEquals("[Server] hurt cancelled\n", run("hurt Alice"));
	}

	@Test
	void blocksOnlyOutsideTheGameAndNeverHungerOrWeather() throws Exception {
		setUpArena();
		run("join Alice", "join Bob", "join Carl");
		assertEquals("[Server] place not cancelled\n[Server] eat cancelled\n[Server] rain cancelled\n", run("place Alice", "eat Alice", "rain"));
		run("join Dave", "wait 62");
		assertEquals("[Server] place cancelled\n[Server] break cancelled\n", run("place Alice", "break Bob"));
	}
}
