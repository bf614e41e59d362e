package org.bukkit.command;

/** Stand-in for the Spigot 1.8 API's plug-in command: a command of plugin.yml and its executor. */
public class Command {

	private CommandExecutor executor;
	private final String usage;

	public Command(String usage) {
		this.usage = usage;
	}

	/** What the sender is shown when the executor returns false. */
	public String getUsage() {
		return usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
