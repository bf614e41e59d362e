/*
 * Runs the final in-game countdown that RunCD starts with 200 seconds. Each second it shows the
 * remaining time as every online player's level and experience bar and announces the milestone
 * seconds. At zero it teleports everyone to the configured lobby location, sets the END state,
 * cancels its own task and starts EndCD2 for 15 seconds. The task id and the counter are shared
 * static fields, so only one run of this countdown can be tracked at a time.
 */
package de.garvitro.trun.manage;

import de.garvitro.trun.main.TNTRun;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class EndCD {

	public static int sched = 0;
	public static int count = 0;
	
	public static void startCD(int minPlayers, int time, Player p) {
		// The counter is reset even when the check below fails and nothing is scheduled.
		count = time;
		// Callers that pass the current in-game size as minPlayers, as RunCD does, always get past
		// this check.
		if (GameManager.getInGamePlayers().size() >= minPlayers) {
			// A delay of 0 and a period of 20 ticks run the task at once and then about every
			// second, so the first tick shows the full time.
			sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(TNTRun.getInstance(), new Runnable() {

				@Override
				public void run() {
				       for(Player all : Bukkit.getOnlinePlayers()) {
		                    all.setLevel(count);
		                    // The bar shows the fraction of time left, for example count 100 of
		                    // time 200 gives 0.5.
		                    all.setExp(1.0f * ((float)count / time));
		                }
		                if(count ==  60 || count ==  30 || count ==  15 || count ==  10 || count ==  5 || count ==  4 || count ==  3 || count ==  2 || count ==  1) {
		                    Bukkit.broadcastMessage(TNTRun.getPrefix() + "Das §cSpiel §7endet in §c" + count + " §7Sekunden!");
		                }
		                 if(count ==  0) {
		                        Bukkit.broadcastMessage(TNTRun.getPrefix() + "Das §cSpiel §7endet §ajetzt§7!");
		                        for(Player all : Bukkit.getOnlinePlayers()) {
		                        	all.teleport((Location)TNTRun.getInstance().getConfig().get("location.lobby"));
		                        }
		                        
		                        GameManager.setState(GameManager.State.END);
		                        stopCD();
		                        // The current in-game size is passed as the minimum, so EndCD2
		                        // always schedules.
		                        EndCD2.startCD(GameManager.getInGamePlayers().size(), 15, p);
		                 }
		                // The decrement comes after the zero check, so the ticks show time down to
		                // 0, which is time+1 runs.
		                count--;
				}
				
			}, 0, 20);
		}
	}
	
	public static void stopCD() {
		Bukkit.getScheduler().cancelTask(sched);
	}
	
}
