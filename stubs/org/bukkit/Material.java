package org.bukkit;

/** Stand-in for the Spigot 1.8 API's materials: those the plug-in names. */
public enum Material {
	AIR, TNT, SAND, GRAVEL, STICK;
}
