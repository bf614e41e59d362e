/*
 * Runs the TNT Run plugin's startup and shutdown, and gives other classes shared access to the
 * chat prefix and the running instance. On enable it starts metrics, clears the kill map and turns
 * off autosave for the world named "world". It then puts the game in the LOBBY state, registers
 * the five listeners, opens the outgoing "BungeeCord" channel and attaches the start and setloc
 * commands. On disable it empties both player lists held by GameManager.
 */
package de.garvitro.trun.main;

import de.garvitro.trun.cmds.setLoc_CMD;
import de.garvitro.trun.cmds.start_CMD;
import de.garvitro.trun.listener.ChatListener;
import de.garvitro.trun.listener.DeathListener;
import de.garvitro.trun.listener.FoodListener;
import de.garvitro.trun.listener.JoinQuit;
import de.garvitro.trun.listener.TNTListener;
import de.garvitro.trun.manage.GameManager;
import de.garvitro.trun.manage.Metrics;

import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TNTRun extends JavaPlugin {

	private static String prefix = "§cTNT§fRun§8» §7";

	private static TNTRun instance;

	public static HashMap<Player, Integer> kills = new HashMap<>();

	public void onEnable() {

		// Set first so that listeners, commands and scheduled tasks can reach the plugin through
		// getInstance.
		instance = this;

		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			// A metrics failure is only printed, and enabling carries on.
			e.printStackTrace();
		}

		kills.clear();
		PluginManager pm = Bukkit.getPluginManager();
		Bukkit.getWorld("world").setAutoSave(false);
		GameManager.setState(GameManager.State.LOBBY);
		pm.registerEvents(new TNTListener(), this);
		pm.registerEvents(new JoinQuit(), this);
		pm.registerEvents(new DeathListener(), this);
		pm.registerEvents(new FoodListener(), this);
		pm.registerEvents(new ChatListener(), this);
		// The channel has to be registered before this plugin can send messages on "BungeeCord".
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		this.getCommand("start").setExecutor(new start_CMD());
		this.getCommand("setloc").setExecutor(new setLoc_CMD());
	}

	public void onDisable() {
		GameManager.spectators.clear();
		GameManager.ingame.clear();
	}

	public static String getPrefix() {
		return prefix;
	}

	public static TNTRun getInstance() {
		return instance;
	}
}
