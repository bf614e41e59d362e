package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Spigot 1.8 API's Messenger: the channels plug-ins may send on. */
public class Messenger {

	private final Set<String> outgoing = new HashSet<>();

	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
		outgoing.add(channel);
	}

	public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
		return outgoing.contains(channel);
	}
}
