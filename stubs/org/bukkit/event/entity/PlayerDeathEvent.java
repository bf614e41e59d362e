package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/** Stand-in for the Spigot 1.8 API's PlayerDeathEvent; a null death message is not shown. */
public class PlayerDeathEvent {

	private final Player player;
	private String deathMessage;

	public PlayerDeathEvent(Player player, String deathMessage) {
		this.player = player;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() {
		return player;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
