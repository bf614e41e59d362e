package org.bukkit.scoreboard;

/** Stand-in for the Spigot 1.8 API's Score: a line and its number. */
public class Score {

	private final String entry;
	private int score;

	public Score(String entry) {
		this.entry = entry;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	@Override
	public String toString() {
		return entry + " " + score;
	}
}
