package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.World;

/** Stand-in for the Spigot 1.8 API's Block: one place in a world. */
public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
		StandInServer.print("block " + x + " " + y + " " + z + " is now " + type);
	}
}
