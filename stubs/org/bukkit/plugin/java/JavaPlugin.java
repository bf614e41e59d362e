package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.StandInServer;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for the Spigot 1.8 API's JavaPlugin: its config is plugins/NAME/config.yml under the
 * server's folder, its commands those of plugin.yml.
 */
public abstract class JavaPlugin {

	private File configFile;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	/** Called by the server before onEnable, with the plug-in's plugin.yml. */
	public final void load(Map<String, Object> description, File serverFolder) throws IOException {
		configFile = new File(serverFolder, "plugins/" + description.get("name") + "/config.yml");
		config = FileConfiguration.load(configFile);
		for (Map.Entry<?, ?> command : ((Map<?, ?>) description.get("commands")).entrySet()) {
			Object usage = ((Map<?, ?>) command.getValue()).get("usage");
			commands.put((String) command.getKey(), new Command(usage == null ? "/" + command.getKey() : (String) usage));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			StandInServer.error("saveConfig", e);
		}
	}

	/** The command of that name in plugin.yml, or null. */
	public Command getCommand(String name) {
		return commands.get(name);
	}
}
