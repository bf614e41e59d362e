package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Spigot 1.8 API's PlayerMoveEvent, fired after the player has moved. */
public class PlayerMoveEvent extends PlayerEvent {

	public PlayerMoveEvent(Player player) {
		super(player);
	}
}
