/*
 * Fires each team effect directly, with a null first argument, after startGame(), then uses the
 * console's wait action to check that the effect hits exactly one whole team and ends on time.
 * assertOneWholeTeam filters the in-game list and compares the result with each team's list by
 * equals. A team's members must therefore appear in the same order as in
 * Storage.ALL_PLAYER_IN_GAME.
 */
package me.galralia.areawars.effects;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import me.galralia.utils.ServerTest;
import me.galralia.utils.Storage;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class EffectTest extends ServerTest {

	/** The effect touched exactly the members of one team. */
	private void assertOneWholeTeam(Predicate<Player> touched) {
		List<Player> players = Storage.ALL_PLAYER_IN_GAME.stream().filter(touched).collect(Collectors.toList());
		assertTrue(players.equals(Storage.RED.getGamePlayers()) || players.equals(Storage.BLUE.getGamePlayers()), players.toString());
	}

	@Test
	void jumpLiftsAndProtectsWholeTeamFor15SecondsThenHalvesTheOpponentsOfTheLanded() throws Exception {
		startGame();
		new Effect(null, AWEffectType.JUMP_EFFECT).effect();
		// The lifted team is raised from the spawn height of 64 to 89 and put on the no-damage
		// list together.
		assertOneWholeTeam(player -> player.getLocation().getY() == 89 && Storage.NO_DAMAGE.contains(player));
		for(Player player : Storage.NO_DAMAGE) {
			// Returns each lifted player to y 64, where the Entity stub counts them as on the
			// ground.
			run("move " + player.getName() + " 30 64 30");
		}
		run("wait 14");
		assertOneWholeTeam(Storage.NO_DAMAGE::contains);
		// The fifteenth second empties the list and leaves one whole team at health 10.
		run("wait 1");
		assertTrue(Storage.NO_DAMAGE.isEmpty());
		assertOneWholeTeam(player -> player.getHealth() == 10);
	}

	@Test
	void clearInventoryGivesEveryMemberItBackAfter5Seconds() throws Exception {
		startGame();
		new Effect(null, AWEffectType.CLEAR_INVENTORY_EFFECT).effect();
		assertOneWholeTeam(player -> player.getInventory().getItem(0) == null);
		run("wait 5");
		assertTrue(Storage.ALL_PLAYER_IN_GAME.stream().allMatch(player -> player.getInventory().getItem(0) != null));
	}

	@Test
	void speedLastsFor30Seconds() throws Exception {
		startGame();
		new Effect(null, AWEffectType.SPEED_EFFECT).effect();
		run("wait 29");
		assertOneWholeTeam(player -> player.toString().contains("SPEED 2"));
		run("wait 1");
		assertTrue(Storage.ALL_PLAYER_IN_GAME.stream().noneMatch(player -> player.toString().contains("SPEED")));
	}
}
