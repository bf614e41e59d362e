package org.bukkit.event;

/** Stand-in for the Spigot 1.8 API's Listener. */
public interface Listener {
}
