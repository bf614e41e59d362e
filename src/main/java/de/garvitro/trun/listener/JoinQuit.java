/*
 * Sets up joining players and handles quits according to the game state. In the lobby a joiner is
 * added to the game in adventure mode and the lobby countdown is restarted; after the lobby,
 * joiners silently become spectators in spectator mode. Quitting players are removed from the
 * in-game list in every state, with a message only in the lobby.
 */
package de.garvitro.trun.listener;

import de.garvitro.trun.main.TNTRun;
import de.garvitro.trun.manage.GameManager;
import de.garvitro.trun.manage.LobbyCD;
import de.garvitro.trun.scoreboard.TNTScoreboard;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuit implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		// Food is set to full once here because FoodListener cancels every later change.
		e.getPlayer().setFoodLevel(20);

		// The scoreboard is created for every joiner, spectators included.
		TNTScoreboard.createScoreboard(e.getPlayer());

		if (GameManager.getState() == GameManager.State.LOBBY) {
			e.getPlayer().setGameMode(GameMode.ADVENTURE);

			GameManager.addPlayerInGame(e.getPlayer());
			
			e.setJoinMessage(TNTRun.getPrefix() + "Der Spieler §c" + e.getPlayer().getDisplayName() + " §7hat das §cSpiel §7betreten!");

			// A running countdown is stopped first, so only one runs.
			LobbyCD.stopCD();
			// Each lobby join restarts the countdown from 60, passing 2 where start_CMD passes the
			// in-game player count.
			LobbyCD.startCD(2, 60, e.getPlayer());
		} else {
			e.setJoinMessage(null);
			GameManager.getSpectators().add(e.getPlayer());
			e.getPlayer().sendMessage(TNTRun.getPrefix() + "§7Du bist nun Zuschauer");
			e.getPlayer().setGameMode(GameMode.SPECTATOR);
		}
		
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {

		if (GameManager.getState() == GameManager.State.LOBBY) {

			GameManager.removePlayerInGame(e.getPlayer());

			e.setQuitMessage(TNTRun.getPrefix() + "Der Spieler §c" + e.getPlayer().getDisplayName() + " §7hat das §cSpiel §7verlassen!");
		} else {
			e.setQuitMessage(null);
			GameManager.removePlayerInGame(e.getPlayer());
			
		}
	}

}
