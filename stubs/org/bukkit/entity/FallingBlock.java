/*
 * Never falls or lands, unlike Spigot's, which drops and becomes a block.
 */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.StandInServer;

/** Stand-in for the Spigot 1.8 API's FallingBlock: an entity of its world until removed. */
public class FallingBlock implements Entity {

	private final Material material;
	private final Location location;
	private final List<Entity> entities;

	public FallingBlock(Material material, Location location, List<Entity> entities) {
		this.material = material;
		this.location = location;
		this.entities = entities;
	}

	@Override
	public void remove() {
		entities.remove(this);
		StandInServer.print("falling " + this + " removed");
	}

	@Override
	public String toString() {
		return material + " at " + location;
	}
}
