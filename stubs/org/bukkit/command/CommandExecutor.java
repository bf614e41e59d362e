package org.bukkit.command;

/** Stand-in for the Spigot 1.8 API's CommandExecutor. */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
