/*
 * Runs the protection-phase countdown that LobbyCD starts with 15 seconds. It only updates the
 * level and experience bars and sends no milestone messages. At zero it announces the end of
 * protection, sets the RUN state, cancels its task and re-equips the in-game players. It then
 * starts EndCD for 200 seconds.
 */
package de.garvitro.trun.manage;

import de.garvitro.trun.items.Item;
import de.garvitro.trun.main.TNTRun;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class RunCD {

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
					// With time 15 the ticks show 15 down to 0, so the phase lasts 16 runs, about
					// 16 seconds.
					if(count ==  0) {
						Bukkit.broadcastMessage(TNTRun.getPrefix() + "Das §cSchutzphase §7ist §cvorbei§7!");
						GameManager.setState(GameManager.State.RUN);
						stopCD();
						// Every player in the game is stripped and given the knockback stick.
						for(Player all : GameManager.getInGamePlayers()) {
							all.getInventory().clear();	
							all.getInventory().setArmorContents(null);
							all.setGameMode(GameMode.ADVENTURE);
							all.getInventory().addItem(Item.createItem("§bKnockback-Stick", null, 1, (short)0, Material.STICK, Enchantment.KNOCKBACK, 1));
						}
						// Passing the current in-game size as minPlayers guarantees that EndCD
						// schedules its task.
						EndCD.startCD(GameManager.getInGamePlayers().size(), 200, p);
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
