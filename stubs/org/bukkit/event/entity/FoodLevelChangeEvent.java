package org.bukkit.event.entity;

/** Stand-in for the Spigot 1.8 API's FoodLevelChangeEvent: a cancelled change is not made. */
public class FoodLevelChangeEvent {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
