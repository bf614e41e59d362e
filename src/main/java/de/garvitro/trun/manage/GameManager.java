/*
 * Holds the shared game state: the current phase and two live lists, one of players still in the
 * game and one of spectators. The countdown classes move the phase forward and use the in-game
 * list size as their start threshold. The two spectator methods move a player from the in-game
 * list to the spectator list. They switch the player to spectator mode, send them to the run
 * location, set their health to 20 and show titles to them and to any player who killed them.
 */
package de.garvitro.trun.manage;

import com.connorlinfoot.titleapi.TitleAPI;

import de.garvitro.trun.main.TNTRun;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class GameManager {
	
	/**
	 * The phases are set in this order: LOBBY on enable, SCHUTZZEIT when LobbyCD ends, RUN when
	 * RunCD ends and END when EndCD ends.
	 */
	public enum State {
		LOBBY, SCHUTZZEIT, RUN, END;
	}
	
	public static State state;
	/**
	 * Both lists are public, and the getters return these same objects, so any change a caller
	 * makes alters the shared state.
	 */
	public static ArrayList<Player> ingame = new ArrayList<>();
	public static ArrayList<Player> spectators = new ArrayList<>();
	
	public static State getState() {
		return state;
	}
	
	public static void setState(State s) {
		state = s;
	}
	
	public static void addPlayerInGame(Player p) {
		// ArrayList allows duplicates, and remove takes out only the first match.
		ingame.add(p);
	}
	
	public static void removePlayerInGame(Player p) {
		ingame.remove(p);
	}
	
	public static List<Player> getInGamePlayers() {
		return ingame;
	}
	
	
	
	public static List<Player> getSpectators() {
		return spectators;
	}
	
	public static void setSpectator(Player p) {
		spectators.add(p);
		removePlayerInGame(p);

		p.sendMessage(TNTRun.getPrefix() + "Du bist nun Zuschauer!");
		p.setGameMode(GameMode.SPECTATOR);
		p.teleport((Location)TNTRun.getInstance().getConfig().get("location.run"));
		p.setHealth(20);
		// The count is read after removePlayerInGame, so it leaves out the player who just died.
		Bukkit.broadcastMessage(TNTRun.getPrefix() + "Somit leben noch §c" + GameManager.getInGamePlayers().size() + " §7Spieler!");
		TitleAPI.sendFullTitle(p, 10, 30, 10, "§cDu bist gestorben", "§7Du bist nun Zuschauer!");
		p.playSound(p.getLocation(), Sound.BLAZE_HIT, 3, 3);
		// getKiller is null when no player caused the death, and instanceof is false for null, so
		// only player killers get the title.
		if(p.getKiller() instanceof Player) {
			TitleAPI.sendFullTitle(p.getKiller(), 5, 15, 3, "§7Du hast §c" + p.getDisplayName(), "§cgetötet!");
		}

	}
	
	/**
	 * Same steps as setSpectator but without the survivor broadcast, and the killer's title timing
	 * is 3, 20, 3 instead of 5, 15, 3.
	 */
	public static void setSpectatorwithoutBroadcast(Player p) {
		
		spectators.add(p);
		removePlayerInGame(p);

		p.sendMessage(TNTRun.getPrefix() + "Du bist nun Zuschauer!");
		p.setGameMode(GameMode.SPECTATOR);
		p.teleport((Location)TNTRun.getInstance().getConfig().get("location.run"));
		p.setHealth(20);
		TitleAPI.sendFullTitle(p, 10, 30, 10, "§cDu bist gestorben", "§7Du bist nun Zuschauer!");
		p.playSound(p.getLocation(), Sound.BLAZE_HIT, 3, 3);
		if(p.getKiller() instanceof Player) {
			TitleAPI.sendFullTitle(p.getKiller(), 3, 20, 3, "§7Du hast §c" + p.getDisplayName(), "§cgetötet!");
		}
	}
	
	public static void removeSpectator(Player p) {
		spectators.remove(p);
	}
}
