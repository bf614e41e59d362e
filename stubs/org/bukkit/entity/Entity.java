package org.bukkit.entity;

/** Stand-in for the Spigot 1.8 API's Entity. */
public interface Entity {

	void remove();
}
