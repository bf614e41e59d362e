package org.bukkit.event.server;

/** Stand-in for the Spigot 1.8 API's ServerListPingEvent: the MOTD the server list shows. */
public class ServerListPingEvent {

	private String motd;

	public ServerListPingEvent(String motd) {
		this.motd = motd;
	}

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}
}
