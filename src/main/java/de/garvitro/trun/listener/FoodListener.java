package de.garvitro.trun.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodListener implements Listener {
	
	
	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		
		// Every hunger change is cancelled, so food level never rises or drops.
		e.setCancelled(true);
	}

}
