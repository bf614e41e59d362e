package org.bukkit.scoreboard;

/** Stand-in for the Spigot 1.8 API's display slots: the one the plug-in uses. */
public enum DisplaySlot {
	SIDEBAR;
}
