/*
 * Reformats every chat message as the sender's display name, a separator and the message, through
 * the two positional placeholders.
 */
package de.garvitro.trun.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		e.setFormat("%1$s§8» §7%2$s");

	}

}
