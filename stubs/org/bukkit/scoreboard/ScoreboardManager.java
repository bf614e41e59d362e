package org.bukkit.scoreboard;

/** Stand-in for the Spigot 1.8 API's ScoreboardManager. */
public class ScoreboardManager {

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
