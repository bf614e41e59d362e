/*
 * Builds a new sidebar scoreboard showing a player's kill count and assigns it to that player;
 * updating just rebuilds it from scratch.
 */
package de.garvitro.trun.scoreboard;

import de.garvitro.trun.main.TNTRun;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class TNTScoreboard {

	
	public static void createScoreboard(Player p) {
		ScoreboardManager sm = Bukkit.getScoreboardManager();
		Scoreboard board = sm.getNewScoreboard();
		@SuppressWarnings("deprecation")
		Objective score = board.registerNewObjective("aaa", "bbb");
		score.setDisplayName(TNTRun.getPrefix() + "§aStats");
		score.setDisplaySlot(DisplaySlot.SIDEBAR);
		// The sidebar sorts lines by descending score, so the order is blank (1), Kills label (0),
		// blank spacer (-1), then count (-2); different colour codes keep the two blank lines
		// separate entries.
		score.getScore("§cKills").setScore(0);
		score.getScore("§4").setScore(-1);
		// With no stored kill count, a no-kills text replaces the number.
		if(TNTRun.kills.get(p) == null) {
			score.getScore("§4Keine Kills").setScore(-2);
		} else {
			score.getScore("§c"+TNTRun.kills.get(p)+" ").setScore(-2);
		}
		score.getScore("§c").setScore(1);
		p.setScoreboard(board);
		
	}
	
	public static void updateScoreboard(Player p) {
		createScoreboard(p);
	}

}
