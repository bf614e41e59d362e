/*
 * Drives the running phase and the server list text. During RUN each move removes a TNT block two
 * below the player, spawns a falling copy of any sand or gravel just under the feet, and schedules
 * a sweep of falling blocks; a player at or below height 1 is handled as dead and teleported to
 * the run location. The server list MOTD names the current game state.
 */
package de.garvitro.trun.listener;

import de.garvitro.trun.main.TNTRun;
import de.garvitro.trun.manage.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class TNTListener implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {

		Player p = e.getPlayer();
		// loc is the block under the feet and tntremoveloc the one below it; standing at y 64
		// checks blocks 63 and 62.
		Location loc = e.getPlayer().getLocation().subtract(0, 1, 0);
		Location tntremoveloc = e.getPlayer().getLocation().subtract(0, 2, 0);

		if (GameManager.getState() == GameManager.State.RUN) {

			if (tntremoveloc.getBlock().getType() == Material.TNT) {

				tntremoveloc.getBlock().setType(Material.AIR);

				if (loc.getBlock().getType() == Material.SAND) {

					Bukkit.getWorld("world").spawnFallingBlock(loc, Material.SAND, (byte) 0);
				} else if (loc.getBlock().getType() == Material.GRAVEL) {
					Bukkit.getWorld("world").spawnFallingBlock(loc, Material.GRAVEL, (byte) 0);
				}
			}

			// clear falling blocks from the world after 10 seconds
			new BukkitRunnable() {

				@Override
				public void run() {
					for (Entity e : Bukkit.getWorld("world").getEntities()) {
						if (e instanceof FallingBlock) {
							e.remove();
						}
					}
					cancel();
				}
			}.runTaskLater(TNTRun.getInstance(), 200);

			// Reaching y 1 or lower counts as a death; the spectator check limits setSpectator and
			// the death broadcast to players not yet listed as spectators, who otherwise are only
			// teleported back.
			if (loc.getY() <= 1) {
				if (!GameManager.getInGamePlayers().contains(p)) {
					GameManager.removePlayerInGame(p);
				} else {
					// location.run is the key setLoc_CMD writes when its argument is run, stored
					// there as a Location, which the cast relies on.
					p.teleport((Location) TNTRun.getInstance().getConfig().get("location.run"));
				}
				if (!GameManager.getSpectators().contains(p)) {
					GameManager.setSpectator(p);
					Bukkit.broadcastMessage(
							TNTRun.getPrefix() + "§c" + p.getDisplayName() + " §7ist gestorben!");
				} else {
					p.teleport((Location) TNTRun.getInstance().getConfig().get("location.run"));
				}

			}
		}

	}

	@EventHandler
	public void onPing(ServerListPingEvent e) {

		// A state matching none of these branches leaves the MOTD unchanged.
		if (GameManager.getState() == GameManager.State.END) {
			e.setMotd("§cRestart");
		} else if (GameManager.getState() == GameManager.State.LOBBY) {
			e.setMotd("§aLobby");
		} else if (GameManager.getState() == GameManager.State.SCHUTZZEIT) {
			e.setMotd("§9Schutzzeit");
		} else if (GameManager.getState() == GameManager.State.RUN) {
			e.setMotd("§6Run");
		}
	}
}
