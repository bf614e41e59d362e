package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Stand-in for the Spigot 1.8 API's Player: keeps what the plug-in sets on it and prints what the
 * player would see.
 */
public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level, foodLevel = 20;
	private float exp;
	private double health = 20;
	private final PlayerInventory inventory = new PlayerInventory();
	/**
	 * Null until set, unlike Spigot, where a player starts on the server's main scoreboard.
	 */
	private Scoreboard scoreboard;
	private Player killer;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/** Operators have every permission, other players none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location.clone();
	}

	/** Moves the player without a teleport, as walking does. */
	public void setLocation(Location location) {
		this.location = location;
	}

	/**
	 * Always true; Spigot's returns false when the teleport is refused, for example when its event
	 * is cancelled.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		StandInServer.print("[" + name + "] teleported to " + location);
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	/**
	 * Fires no game mode change event, as Spigot's does.
	 */
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		StandInServer.print("[" + name + "] game mode " + gameMode);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Any value is kept; Spigot's throws for health below 0 or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public void sendMessage(String message) {
		StandInServer.print("[" + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		StandInServer.print("[" + name + "] sound " + sound);
	}

	/** Refuses a channel the plug-in has not registered; shows what the proxy receives. */
	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("channel " + channel + " is not registered");
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			String subchannel = in.readUTF();
			StandInServer.print("[" + channel + "] " + subchannel + " " + name
					+ (subchannel.equals("Connect") ? " to server " + in.readUTF() : ""));
		} catch (IOException e) {
			throw new IllegalArgumentException("unreadable plugin message", e);
		}
	}
}
