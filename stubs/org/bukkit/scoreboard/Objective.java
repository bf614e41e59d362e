package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Spigot 1.8 API's Objective: a titled list of scored lines. */
public class Objective {

	private String displayName;
	private DisplaySlot displaySlot;
	private final Map<String, Score> scores = new LinkedHashMap<>();

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, Score::new);
	}

	/** The lines as the sidebar shows them, highest score first. */
	public List<Score> getLines() {
		List<Score> lines = new ArrayList<>(scores.values());
		lines.sort((a, b) -> b.getScore() - a.getScore());
		return lines;
	}
}
