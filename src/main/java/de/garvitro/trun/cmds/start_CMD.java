/*
 * Lets a permitted player start the game early while the state is LOBBY, restarting the lobby
 * countdown with the in-game player count and 5 instead of the 60 used on join.
 */
package de.garvitro.trun.cmds;

import de.garvitro.trun.main.TNTRun;
import de.garvitro.trun.manage.GameManager;
import de.garvitro.trun.manage.LobbyCD;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class start_CMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if(p.hasPermission("syntexpvp.tntrun.start")) {
			if(GameManager.getState() == GameManager.State.LOBBY) {
				p.sendMessage(TNTRun.getPrefix() + "Das §cSpiel §7wurde §cgestartet§7!");
			
				// Both branches call startCD with the same arguments; they differ only in calling
				// stopCD first when count is above zero.
				if(LobbyCD.count <= 0) {
					LobbyCD.startCD(GameManager.getInGamePlayers().size(), 5, p);
				} else {
					LobbyCD.stopCD();
					LobbyCD.startCD(GameManager.getInGamePlayers().size(), 5, p);
				}
			} else {
				p.sendMessage(TNTRun.getPrefix() + "Das §cSpiel §7ist bereits §cgestartet§7!");
			}
		}
		return true;
	}

}
