/*
 * Runs the 15-second post-game countdown that EndCD starts. It updates the level and experience
 * bars and announces milestones in the same way as EndCD. At zero it thanks the players, teleports
 * each online player to the lobby location, passes each one to ConnectLobby.connectToLobby,
 * restarts the server through Spigot and cancels its task.
 */
package de.garvitro.trun.manage;

import de.garvitro.trun.main.ConnectLobby;
import de.garvitro.trun.main.TNTRun;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class EndCD2 {

	public static int sched = 0;
	public static int count = 0;
	
	public static void startCD(int minPlayers, int time, Player p) {
		count = time;
		if (GameManager.getInGamePlayers().size() >= minPlayers) {
			sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(TNTRun.getInstance(), new Runnable() {

				@Override
				public void run() {
				       for(Player all : Bukkit.getOnlinePlayers()) {
		                    all.setLevel(count);
		                    all.setExp(1.0f * ((float)count / time));
		                }
		                if(count ==  60 || count ==  30 || count ==  15 || count ==  10 || count ==  5 || count ==  4 || count ==  3 || count ==  2 || count ==  1) {
		                    Bukkit.broadcastMessage(TNTRun.getPrefix() + "§cTeleportiere §7zurück zur Lobby in §c" + count + " §7Sekunden!");
		                }
		                 if(count ==  0) {
		                        Bukkit.broadcastMessage(TNTRun.getPrefix() + "§aDanke fürs Spielen!");
		                        for(Player all : Bukkit.getOnlinePlayers()) {
		                        	all.teleport((Location)TNTRun.getInstance().getConfig().get("location.lobby"));
		                        	ConnectLobby.connectToLobby(all);
		                        }
		                        // The restart is requested before stopCD, so the cancel runs only
		                        // after the restart call returns.
		                        Bukkit.spigot().restart();
		                        
		                        stopCD();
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
