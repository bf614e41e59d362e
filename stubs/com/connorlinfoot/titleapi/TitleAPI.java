package com.connorlinfoot.titleapi;

import org.bukkit.StandInServer;
import org.bukkit.entity.Player;

/** Stand-in for the TitleAPI plug-in: shows the title and subtitle the player would see. */
public class TitleAPI {

	public static void sendFullTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title,
			String subtitle) {
		StandInServer.print("[" + player.getName() + "] title " + title + " / " + subtitle);
	}
}
