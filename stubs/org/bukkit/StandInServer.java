package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server, which does the host's part: it makes world "world", enables the plug-in
 * that plugin.yml names, and reads console lines until input ends, "stop" or a restart. It prints
 * what players would see.
 */
public final class StandInServer {

	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		run(new File("."), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Runs the server in that folder, with the plug-in's config under plugins/. */
	public static void run(File folder, BufferedReader console) throws IOException {
		Bukkit.world = new World("world");
		Bukkit.players.clear();
		Bukkit.scheduler = new BukkitScheduler();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.messenger = new Messenger();
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		try {
			Bukkit.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
					.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create " + description.get("main"), e);
		}
		Bukkit.plugin.load(description, folder);
		Bukkit.plugin.onEnable();
		print("enabled " + description.get("name") + " " + description.get("version"));
		for (String line; Bukkit.plugin != null && (line = console.readLine()) != null && !line.trim().equals("stop");) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#")) {
				try {
					execute(line, line.split(" +"));
				} catch (RuntimeException e) {
					error(line, e);
				}
			}
		}
		stop();
	}

	/** Disables the plug-in and stops the server. */
	static void stop() {
		if (Bukkit.plugin != null) {
			// Tasks are cancelled here before onDisable; Spigot disables the plug-in first and
			// cancels its tasks afterwards, so onDisable here already finds them gone.
			Bukkit.scheduler.cancelTasks();
			Bukkit.plugin.onDisable();
			Bukkit.plugin = null;
			print("server stopped");
		}
	}

	private static void execute(String line, String[] w) {
		switch (w[0]) {
		case "join":
			if (Bukkit.players.containsKey(w[1])) {
				print(w[1] + " is already online");
				return;
			}
			Player joined = new Player(w[1], w.length > 2 && w[2].equals("op"), new Location(Bukkit.world, 0.5, 64, 0.5));
			Bukkit.players.put(w[1], joined);
			show(Bukkit.pluginManager.callEvent(new PlayerJoinEvent(joined, w[1] + " joined the game")).getJoinMessage());
			return;
		case "quit":
			show(Bukkit.pluginManager.callEvent(new PlayerQuitEvent(player(w[1]), w[1] + " left the game")).getQuitMessage());
			Bukkit.players.remove(w[1]);
			return;
		case "chat":
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player(w[1]), line.split(" +", 3)[2]);
			Bukkit.pluginManager.callEvent(chat);
			print(String.format(chat.getFormat(), chat.getPlayer().getDisplayName(), chat.getMessage()));
			return;
		case "move":
			player(w[1]).setLocation(new Location(Bukkit.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]),
					Double.parseDouble(w[4])));
			Bukkit.pluginManager.callEvent(new PlayerMoveEvent(player(w[1])));
			return;
		case "die":
			Player dead = player(w[1]);
			// The killer is set straight from the line, where Spigot takes it from the last damage
			// dealt by a player.
			dead.setKiller(w.length > 2 ? player(w[2]) : null);
			dead.setHealth(0);
			show(Bukkit.pluginManager.callEvent(new PlayerDeathEvent(dead, w[1] + " died")).getDeathMessage());
			return;
		case "hunger":
			// The event names no player and no new level, unlike Spigot's, which carries both;
			// when not cancelled, food drops by exactly one.
			if (!Bukkit.pluginManager.callEvent(new FoodLevelChangeEvent()).isCancelled()) {
				player(w[1]).setFoodLevel(player(w[1]).getFoodLevel() - 1);
			}
			return;
		case "block":
			Bukkit.world.setType(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]),
					Material.valueOf(w[4]));
			return;
		case "wait":
			for (int ticks = 20 * Integer.parseInt(w[1]); ticks > 0 && Bukkit.plugin != null; ticks--) {
				Bukkit.scheduler.tick();
			}
			return;
		case "ping":
			print("MOTD: " + Bukkit.pluginManager.callEvent(new ServerListPingEvent("A Minecraft Server")).getMotd());
			return;
		case "look":
			if (w.length == 4) {
				print("block " + w[1] + " " + w[2] + " " + w[3] + " is " + Bukkit.world.getType(Integer.parseInt(w[1]),
						Integer.parseInt(w[2]), Integer.parseInt(w[3])));
			} else {
				look(player(w[1]));
			}
			return;
		}
		if (w.length < 2 || !w[1].startsWith("/")) {
			print("unknown line: " + line);
			return;
		}
		Player sender = player(w[0]);
		Command command = Bukkit.plugin.getCommand(w[1].substring(1));
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else if (!command.execute(sender, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length))) {
			sender.sendMessage(command.getUsage());
		}
	}

	private static Player player(String name) {
		Player p = Bukkit.players.get(name);
		if (p == null) {
			throw new IllegalArgumentException("unknown player " + name);
		}
		return p;
	}

	private static void look(Player p) {
		print(p.getName() + " at " + p.getLocation() + ", " + p.getGameMode() + ", level " + p.getLevel() + ", exp "
				+ p.getExp() + ", food " + p.getFoodLevel() + ", health " + p.getHealth() + ", inventory "
				+ p.getInventory());
		Objective sidebar = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			print("sidebar " + sidebar.getDisplayName());
			for (Score line : sidebar.getLines()) {
				print("  " + line);
			}
		}
	}

	private static void show(String message) {
		if (message != null) {
			print(message);
		}
	}

	/** Prints a line as players read it, without its colour codes. */
	public static void print(String line) {
		System.out.println(line.replaceAll("\u00a7.", ""));
	}

	public static void error(String where, Throwable e) {
		StackTraceElement[] at = e.getStackTrace();
		print("error in " + where + ": " + e + (at.length > 0 ? " at " + at[0] : ""));
	}
}
