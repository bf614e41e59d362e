package de.garvitro.trun.main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.entity.Player;

public class ConnectLobby {

	/**
	 * Asks the proxy to send the player to the server "lobby", on the BungeeCord channel that
	 * onEnable registers.
	 */
	public static void connectToLobby(Player p) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		try {
			out.writeUTF("Connect");
			out.writeUTF("lobby");
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.sendPluginMessage(TNTRun.getInstance(), "BungeeCord", b.toByteArray());
	}

}
