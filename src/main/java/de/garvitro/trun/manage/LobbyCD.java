/*
 * Runs the pre-game lobby countdown. Each second it sets everyone's level and experience bar to
 * the remaining time, and at milestone seconds it plays a note to all online players and
 * broadcasts the time left. At zero it teleports everyone online to the run location and sets
 * SCHUTZZEIT. It then starts RunCD for 15 seconds, cancels its own task and puts the in-game
 * players into adventure mode.
 */
package de.garvitro.trun.manage;

import de.garvitro.trun.main.TNTRun;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class LobbyCD {
	
	public static int sched = 0;
	public static int count = 0;
	
	public static void startCD(int minPlayers, int time, Player p) {
		count = time;
		// With fewer in-game players than minPlayers, nothing is scheduled, but count still holds
		// time.
		if (GameManager.getInGamePlayers().size() >= minPlayers) {
			sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(TNTRun.getInstance(), new Runnable() {

				@Override
				public void run() {
				       for(Player all : Bukkit.getOnlinePlayers()) {
		                    all.setLevel(count);
		                    all.setExp(1.0f * ((float)count / time));
		                }
		                if(count ==  60 || count ==  30 || count ==  15 || count ==  10 || count ==  5 || count ==  4 || count ==  3 || count ==  2 || count ==  1) {
		                	for(Player all : Bukkit.getOnlinePlayers()) 
		                		all.playSound(all.getLocation(), Sound.NOTE_PLING, 3, 3);
		                    Bukkit.broadcastMessage(TNTRun.getPrefix() + "Das §cSpiel §7startet in §c" + count + " §7Sekunden!");
		                }
		                 if(count ==  0) {
		                        Bukkit.broadcastMessage(TNTRun.getPrefix() + "Das §cSpiel §7statet §ajetzt§7!");
		                        for(Player all : Bukkit.getOnlinePlayers()) {
		                        	all.teleport((Location)TNTRun.getInstance().getConfig().get("location.run"));
		                        }
		                        GameManager.setState(GameManager.State.SCHUTZZEIT);
		                        // RunCD stores its own task id in RunCD.sched, so the stopCD that
		                        // follows cancels only the lobby task.
		                        RunCD.startCD(GameManager.getInGamePlayers().size(), 15, p);
		                        stopCD();
		                        for(Player all : GameManager.getInGamePlayers()) {
		                        	// Only in-game players are switched, so spectators keep their
		                        	// current mode.
		                        	all.setGameMode(GameMode.ADVENTURE);
		                        }
		                 }
		                count--;
				}
				
			}, 0, 20);
		}
	}
	
	public static void stopCD() {
		Bukkit.getScheduler().cancelTask(sched);
	}
	
}
