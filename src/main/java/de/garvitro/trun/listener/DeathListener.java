/*
 * Handles a player death: it credits any killer player, passes the victim to GameManager's
 * spectator methods, and once at most one player remains in the game it announces the winner,
 * plays a sound and title to everyone online and restarts the end countdown. Scoreboards of all
 * online players are refreshed a second later. A death without a killer player is silent, since
 * its message is cleared.
 */
package de.garvitro.trun.listener;

import com.connorlinfoot.titleapi.TitleAPI;

import de.garvitro.trun.main.TNTRun;
import de.garvitro.trun.manage.EndCD;
import de.garvitro.trun.manage.GameManager;
import de.garvitro.trun.scoreboard.TNTScoreboard;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class DeathListener implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		
		// Deferred by 20 ticks, one second, so the scoreboards are drawn after this handler has
		// changed the kill counts and player lists.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {
					TNTScoreboard.updateScoreboard(all);
				}
				cancel();
			}
		}.runTaskLater(TNTRun.getInstance(), 20);

		if (e.getEntity().getKiller() instanceof Player) {
			e.setDeathMessage(TNTRun.getPrefix() + "Der Spieler §c" + e.getEntity().getDisplayName()
					+ " §7wurde von §c" + e.getEntity().getKiller().getDisplayName() + " §7getötet!");

			// merge puts 1 for a killer's first kill and otherwise adds 1, so a third kill turns 2
			// into 3.
			TNTRun.kills.merge(e.getEntity().getKiller(), 1, Integer::sum);

			GameManager.setSpectator(e.getEntity());
		} else {

			// Without a killer the victim is removed from the in-game list here before becoming a
			// spectator.
			GameManager.removePlayerInGame(e.getEntity());
			GameManager.setSpectatorwithoutBroadcast(e.getEntity());
			e.setDeathMessage(null);

		}

		if (GameManager.getInGamePlayers().size() <= 1) {
			// The killer wins; after a death without one, the player left in the game does.
			Player winner = e.getEntity().getKiller() instanceof Player ? e.getEntity().getKiller() : GameManager.getInGamePlayers().get(0);

			Bukkit.broadcastMessage(TNTRun.getPrefix() + "Der Spieler §c" + winner.getDisplayName()
					+ " §7hat §cgewonnen§7!");

			for (Player all : Bukkit.getOnlinePlayers()) {
				all.playSound(all.getLocation(), Sound.ENDERDRAGON_DEATH, 3, 3);
				TitleAPI.sendFullTitle(all, 10, 50, 10, "§c" + winner.getDisplayName(), "§7hat §agewonnen!");
			}

			EndCD.stopCD();
			EndCD.startCD(GameManager.getInGamePlayers().size(), 10, e.getEntity());
		}
	}

}
