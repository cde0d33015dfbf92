/*
 * Drives the plugin's start-up and its /aw admin command through ServerTest's run(), which feeds
 * console actions such as op, join, move and cmd to the server and returns the printed chat lines.
 * Each test matches those lines or reads the stored settings back from
 * plugins/AreaWars/config.yml. savedConfig() loads a fresh copy of that file on every call, so the
 * asserts see what was written to disk.
 */
package me.galralia.areawars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.galralia.utils.ServerTest;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.Test;

class AreaWarsTest extends ServerTest {

	private FileConfiguration savedConfig() throws Exception {
		FileConfiguration config = new FileConfiguration();
		config.load(new File(folder, "plugins/AreaWars/config.yml"));
		return config;
	}

	@Test
	void startPrintsBannerWritesConfigAndAnswersAw() throws Exception {
		// Reads the version from the same plugin.yml on the classpath, so the banner check follows
		// whatever version that file declares.
		String version = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getVersion();
		String printed = run("op Alice", "join Alice", "cmd Alice aw");
		assertTrue(printed.contains("[Server] §4AreaWars ist gestartet!"));
		assertTrue(printed.contains("[Server] §3Version: " + version));
		assertTrue(new File(folder, "plugins/AreaWars/config.yml").isFile());
		assertTrue(printed.contains("[Alice] §7[§eAreaWars§7] §7/aw setlobby - Setzt die Lobby."));
	}

	@Test
	void helpOnlyForPermissionAndNotForConsole() throws Exception {
		String printed = run("op Alice", "join Alice", "join Bob", "cmd Alice aw", "cmd Bob aw", "cmd console aw");
		// A split with limit -1 keeps trailing empty pieces, so pieces minus one counts the
		// matches: three help lines give four pieces, and only Alice's own call may yield them.
		assertEquals(3, printed.split("\\[Alice\\] §7\\[§eAreaWars§7\\] §7/aw", -1).length - 1);
		assertFalse(printed.contains("[Bob] §7[§eAreaWars"));
		assertTrue(printed.contains("[Server] WARNING: Du bist kein Spieler!"));
	}

	@Test
	void setLobbyIsSavedAndUsedAfterRestart() throws Exception {
		assertTrue(run("op Admin", "join Admin", "move Admin 100 64 100", "cmd Admin aw setlobby").contains("Du hast die Lobby erfolgreich gesetzt!"));
		assertEquals("world", savedConfig().getString("Lobby.World"));
		// A new Server over the same folder must read the lobby back from config.yml on enable, so
		// Alice joining lands at the saved x of 100.
		server = new Server(folder);
		server.enable();
		run("join Alice");
		assertEquals(100, player("Alice").getLocation().getX());
	}

	@Test
	void setSpawnsSavesBoth() throws Exception {
		// The team names are given as red and Blue, and the asserts expect them stored under
		// Spawn.1 and Spawn.2.
		String printed = run("op Admin", "join Admin", "move Admin 20 64 20", "cmd Admin aw setspawn red", "move Admin -20 64 -20", "cmd Admin aw setspawn Blue");
		assertTrue(printed.contains("Du hast den Spawn für Team Red gesetzt!") && printed.contains("Du hast den Spawn für Team Blue gesetzt!"));
		assertEquals(20, savedConfig().getDouble("Spawn.1.X"));
		assertEquals(-20, savedConfig().getDouble("Spawn.2.Z"));
	}

	@Test
	void setAreaSavesBothCorners() throws Exception {
		assertTrue(run("op Admin", "join Admin", "cmd Admin aw -5 60 -5 5 70 5").contains("Du hast die Area gesetzt!"));
		assertEquals(-5, savedConfig().getDouble("Location.1.X"));
		assertEquals(70, savedConfig().getDouble("Location.2.Y"));
	}
}
