package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Stand-in for the Spigot 1.8 API's Bukkit: the plug-in's way to the stand-in server, whose state
 * it holds.
 */
public final class Bukkit {

	static World world;
	static final Map<String, Player> players = new LinkedHashMap<>();
	static BukkitScheduler scheduler;
	static PluginManager pluginManager;
	static Messenger messenger;
	static JavaPlugin plugin;

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public static void broadcastMessage(String message) {
		StandInServer.print(message);
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Messenger getMessenger() {
		return messenger;
	}

	/**
	 * A new manager on each call, whereas Spigot's gives the server's single manager.
	 */
	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static Spigot spigot() {
		return new Spigot();
	}

	public static class Spigot {
		/** Disables the plug-in and stops the stand-in server. */
		public void restart() {
			StandInServer.print("restarting");
			StandInServer.stop();
		}
	}
}
