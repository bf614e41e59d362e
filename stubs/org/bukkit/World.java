package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

/** Stand-in for the Spigot 1.8 API's World: blocks by whole coordinates, air where none was set. */
public class World {

	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private boolean autoSave = true;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAutoSave(boolean value) {
		autoSave = value;
	}

	public boolean isAutoSave() {
		return autoSave;
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		FallingBlock block = new FallingBlock(material, location, entities);
		entities.add(block);
		StandInServer.print("falling " + block + " spawned");
		return block;
	}

	/** A copy, so that entities can be removed while it is walked. */
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}
}
