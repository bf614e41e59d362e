/*
 * Stores the sender's current location in the plugin config under "location." plus the first
 * argument, for players with the setup permission, then saves the config file.
 */
package de.garvitro.trun.cmds;

import de.garvitro.trun.main.TNTRun;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setLoc_CMD implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Returning false makes Bukkit show the command's usage text; players lacking the
		// permission fall through to true and get no reply.
		if (!(sender instanceof Player) || args.length == 0) {
			return false;
		}
		Player p = (Player) sender;
		if (p.hasPermission("syntexpvp.tntrun.setup")) {
			TNTRun.getInstance().getConfig().set("location." + args[0], p.getLocation());
			p.sendMessage(TNTRun.getPrefix() + "Location gesetzt!");
			TNTRun.getInstance().saveConfig();
		}
		
		return true;
	}

}
