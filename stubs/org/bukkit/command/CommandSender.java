package org.bukkit.command;

/** Stand-in for the Spigot 1.8 API's CommandSender; players are the only senders here. */
public interface CommandSender {
}
