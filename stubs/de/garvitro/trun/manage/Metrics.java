package de.garvitro.trun.manage;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the statistics client of an outside statistics service, which cannot be reached
 * from here: it sends nothing.
 */
public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
