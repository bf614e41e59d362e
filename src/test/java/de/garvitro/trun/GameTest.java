/*
 * Runs the plug-in end to end through StandInServer: each test hands play its console lines, play
 * captures everything the run prints, and the assertions look for texts and their order.
 * setLocations does one whole run first in the test's folder, saving the arena and lobby, so the
 * test's own run reads them back from the saved configuration. A "wait n" line ticks the scheduler
 * 20 times per second, and "die X Y" makes Y the killer of X. TNTRun.kills, the GameManager lists
 * and the world live in static fields that outlive a run, so they can be checked after play
 * returns.
 */
package de.garvitro.trun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.garvitro.trun.main.TNTRun;
import de.garvitro.trun.manage.GameManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Plays the plug-in through the stand-in server's console, as a user would. */
public class GameTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A first start stores the arena at 10 5 10 and the lobby at 0 64 0; each test's start reads them back. */
	@Before
	public void setLocations() throws IOException {
		// /setloc stores where the sender stands, hence each move before it, and needs the
		// permission that "op" gives; the arena shows up later as "teleported to world 10.0 5.0
		// 10.0".
		play("join A op", "move A 10 5 10", "A /setloc run", "move A 0 64 0", "A /setloc lobby");
	}

	/**
	 * Each call is one whole server run that ends when the lines run out and prints "server
	 * stopped"; System.out is put back in finally, so a run that throws still leaves the console
	 * restored.
	 */
	private String play(String... lines) throws IOException {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			StandInServer.run(folder.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	/** Each part stands in the output after the one before it. */
	private static void assertInOrder(String out, String... parts) {
		int at = 0;
		for (String part : parts) {
			// The search starts where the previous part began, not where it ended, so a part lying
			// inside the previous one can match there; a repeated part such as "startet in 60"
			// needs another part between its two uses to count twice.
			at = out.indexOf(part, at);
			assertTrue("missing in order: " + part + "\n" + out, at >= 0);
		}
	}

	@Test
	public void enableRegistersAndDisableEmptiesTheLists() throws IOException {
		// Filling the map first means the emptiness checked below only holds if the run clears it.
		TNTRun.kills.put(null, 3);
		String out = play("join A", "join B", "die A");
		assertInOrder(out, "enabled TNTRun", "Der Spieler A hat das Spiel betreten!",
				"Der Spieler B hat das Spiel betreten!", "server stopped");
		assertTrue(TNTRun.kills.isEmpty());
		assertFalse(Bukkit.getWorld("world").isAutoSave());
		assertTrue(GameManager.getInGamePlayers().isEmpty() && GameManager.getSpectators().isEmpty());
	}

	@Test
	public void setlocNeedsThePermissionAndSurvivesARestart() throws IOException {
		// B is not op, so its /setloc is refused and the arena stays at 10 5 10 from the earlier
		// run rather than 1 1 1; "wait 6" is 120 ticks, past the 5-second start countdown.
		String out = play("join A op", "join B", "move B 1 1 1", "B /setloc run", "A /start", "wait 6");
		assertFalse(out.contains("[B] TNTRun» Location gesetzt!"));
		assertTrue(out.contains("[B] teleported to world 10.0 5.0 10.0"));
	}

	@Test
	public void startOnlyInTheLobby() throws IOException {
		String out = play("join A op", "A /start", "wait 6", "A /start");
		assertInOrder(out, "[A] TNTRun» Das Spiel wurde gestartet!", "startet in 5 Sekunden", "statet jetzt",
				"[A] TNTRun» Das Spiel ist bereits gestartet!");
	}

	@Test
	public void lobbyJoinsPlayAndLaterJoinsWatchSilently() throws IOException {
		// A alone starts no countdown; the 60-second countdown begins only after B joins, and C,
		// joining once the game runs, becomes a spectator with no join message and no new
		// countdown.
		String out = play("join A op", "wait 1", "join B", "wait 1", "look B", "A /start", "wait 6", "join C", "wait 2");
		assertInOrder(out, "[A] game mode ADVENTURE", "Der Spieler A hat das Spiel betreten!",
				"Der Spieler B hat das Spiel betreten!", "startet in 60", "B at world 0.5 64.0 0.5, ADVENTURE",
				"food 20", "sidebar TNTRun» Stats", "[C] TNTRun» Du bist nun Zuschauer", "[C] game mode SPECTATOR");
		assertTrue(out.indexOf("startet") > out.indexOf("Der Spieler B"));
		String afterC = out.substring(out.indexOf("[C]"));
		assertFalse(afterC.contains("Der Spieler C") || afterC.contains("startet in 60"));
	}

	@Test
	public void quitLeavesTheGameWithAMessageOnlyInTheLobby() throws IOException {
		String out = play("join A op", "join B", "join C", "join D", "quit D", "A /start", "wait 6", "quit C", "die A B");
		assertTrue(out.contains("Der Spieler D hat das Spiel verlassen!"));
		assertFalse(out.contains("Der Spieler C hat das Spiel verlassen!"));
		assertInOrder(out, "Somit leben noch 1 Spieler!", "Der Spieler B hat gewonnen!");
	}

	@Test
	public void lobbyCountdownRestartsOnAJoinAndSendsAllToTheArena() throws IOException {
		String out = play("join A", "join B", "wait 10", "join C", "wait 10", "look C", "wait 51", "ping");
		// C's join restarts the 60-second countdown; ten seconds later the level reads 51 and the
		// exp bar 51 / 60 = 0.85. The trailing space in "startet in 1 " keeps it from matching
		// "startet in 15" or "startet in 10".
		assertInOrder(out, "startet in 60", "Der Spieler C", "[C] sound NOTE_PLING",
				"startet in 60", "C at world 0.5 64.0 0.5, ADVENTURE, level 51, exp 0.85", "startet in 30",
				"startet in 15", "startet in 10", "startet in 5", "startet in 1 ", "statet jetzt",
				"[C] teleported to world 10.0 5.0 10.0", "MOTD: Schutzzeit");
	}

	@Test
	public void protectionEndsWithAStickForEveryPlayer() throws IOException {
		String out = play("join A op", "join B", "A /start", "wait 6", "wait 16", "look B");
		assertInOrder(out, "statet jetzt", "Das Schutzphase ist vorbei!", "[B] game mode ADVENTURE",
				"B at world 10.0 5.0 10.0, ADVENTURE", "[1 STICK \"Knockback-Stick\" {KNOCKBACK=1}]");
		assertFalse(out.substring(out.indexOf("statet jetzt"), out.indexOf("vorbei")).contains("Sekunden"));
	}

	@Test
	public void runningBreaksTntAndMakesFallenPlayersSpectators() throws IOException {
		// Stepping onto 3.5 9 3.5 puts SAND at y 8 under A's feet and TNT at y 7; the test expects
		// that TNT to become AIR and the SAND to fall from 3.5 8.0 3.5, removed within "wait 11".
		// Moving B down to y 2 twice must kill B only once.
		String out = play("join A op", "join B", "A /start", "wait 6", "wait 16", "block 3 7 3 TNT",
				"block 3 8 3 SAND", "block 5 7 5 TNT", "block 5 8 5 GRAVEL", "move A 3.5 9 3.5", "move A 5.5 9 5.5",
				"wait 11", "move B 3 2 3", "move B 3 2 3");
		assertInOrder(out, "block 3 7 3 is now AIR", "falling SAND at world 3.5 8.0 3.5 spawned",
				"block 5 7 5 is now AIR", "falling GRAVEL at world 5.5 8.0 5.5 spawned",
				"falling SAND at world 3.5 8.0 3.5 removed", "[B] game mode SPECTATOR", "B ist gestorben!",
				"[B] teleported to world 10.0 5.0 10.0");
		assertEquals(1, out.split("B ist gestorben").length - 1);
	}

	@Test
	public void killsAreCountedAndTheLastPlayerWins() throws IOException {
		String out = play("join A", "join B", "join C", "die A C", "die B C", "wait 2", "look C");
		assertInOrder(out, "Somit leben noch 2 Spieler!", "Der Spieler A wurde von C getötet!",
				"Somit leben noch 1 Spieler!", "Der Spieler C hat gewonnen!", "[A] sound ENDERDRAGON_DEATH",
				"[A] title C / hat gewonnen!", "endet in 10", "C at", "  2  -2");
	}

	@Test
	public void deathWithoutAKillerIsSilentAndNamesThePlayerLeft() throws IOException {
		String out = play("join A", "join B", "die A", "wait 1");
		assertInOrder(out, "[A] game mode SPECTATOR", "Der Spieler B hat gewonnen!", "[B] title B / hat gewonnen!",
				"endet in 10");
		assertFalse(out.contains("A died") || out.contains("Somit leben"));
	}

	@Test
	public void aRoundEndsInTheLobbyAndRestarts() throws IOException {
		// Once the restart stops the server, "wait 16" stops ticking and the run loop reads no
		// further lines, so "join C" never runs.
		String out = play("join A op", "join B", "ping", "A /start", "wait 6", "ping", "wait 16", "ping", "die A B",
				"wait 11", "ping", "wait 16", "join C");
		assertInOrder(out, "MOTD: Lobby", "MOTD: Schutzzeit", "MOTD: Run", "Der Spieler B hat gewonnen!",
				"endet in 10", "endet in 1 ", "endet jetzt", "[A] teleported to world 0.0 64.0 0.0",
				"Teleportiere zurück zur Lobby in 15", "MOTD: Restart", "Teleportiere zurück zur Lobby in 1 ", "Danke fürs Spielen!",
				"[A] teleported to world 0.0 64.0 0.0", "[BungeeCord] Connect A to server lobby",
				"[BungeeCord] Connect B to server lobby", "restarting", "server stopped");
		assertFalse(out.contains("Der Spieler C"));
	}

	@Test
	public void chatShowsNameArrowAndMessage() throws IOException {
		// The message reaches the format as an argument, so "100% %s" prints as typed, and the
		// double space survives because a chat line keeps everything after the name verbatim.
		assertTrue(play("join A", "chat A hello  world", "chat A 100% %s").contains("\nA» hello  world\nA» 100% %s\n"));
	}

	@Test
	public void hungerIsCancelled() throws IOException {
		assertTrue(play("join A", "hunger A", "look A").contains(", food 20,"));
	}

	@Test
	public void scoreboardShowsTheKills() throws IOException {
		assertInOrder(play("join A", "look A"), "sidebar TNTRun» Stats", "  Kills 0", "  Keine Kills -2");
	}
}
