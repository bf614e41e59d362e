package org.bukkit;

/** Stand-in for the Spigot 1.8 API's sounds: those the plug-in plays. */
public enum Sound {
	ENDERDRAGON_DEATH, NOTE_PLING, BLAZE_HIT;
}
