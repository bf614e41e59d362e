package org.bukkit;

/** Stand-in for the Spigot 1.8 API's game modes. */
public enum GameMode {
	SURVIVAL, ADVENTURE, SPECTATOR;
}
