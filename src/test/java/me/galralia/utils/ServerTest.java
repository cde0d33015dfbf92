package me.galralia.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** The stand-in server in a new folder, AreaWars enabled from plugin.yml, Storage in its first state. */
public abstract class ServerTest {

	/**
	 * Each test gets a new folder, so config.yml never carries over between tests.
	 */
	@TempDir
	protected File folder;
	protected Server server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console;

	@BeforeEach
	void start() throws Exception {
		// The stub server prints to System.out. Capturing it lets tests assert on the output.
		console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(folder);
		// Storage is static and would otherwise keep one test's state into the next.
		Storage.resetSettings();
		Storage.NO_DAMAGE.clear();
		server.enable();
	}

	@AfterEach
	void stop() {
		// Restores the console so later output is not lost into the buffer.
		System.setOut(console);
	}

	/** Carries out the console's actions and returns what was printed since the last call. */
	protected String run(String... actions) throws UnsupportedEncodingException {
		for(String action : actions) {
			server.run(action);
		}
		String printed = out.toString("UTF-8");
		// The reset makes each call return only its own output.
		out.reset();
		return printed;
	}

	/** Lobby at 100 64 100, red spawn at 20 64 20, blue spawn at -20 64 -20, area from -5 60 -5 to 5 70 5. */
	protected void setUpArena() throws UnsupportedEncodingException {
		// Admin leaves so only the players a test joins count toward the teams and the countdown.
		run("op Admin", "join Admin", "move Admin 100 64 100", "cmd Admin aw setlobby", "move Admin 20 64 20", "cmd Admin aw setspawn red",
				"move Admin -20 64 -20", "cmd Admin aw setspawn blue", "cmd Admin aw -5 60 -5 5 70 5", "quit Admin");
	}

	/** Alice and Carl play for red, Bob and Dave for blue. */
	protected void startGame() throws UnsupportedEncodingException {
		setUpArena();
		// 62 seconds covers the 60-second countdown plus the delay before its first tick.
		run("join Alice", "join Bob", "join Carl", "join Dave", "wait 62");
	}

	protected Player player(String name) {
		return server.getPlayer(name);
	}
}
