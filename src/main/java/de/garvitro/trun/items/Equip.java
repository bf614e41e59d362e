/*
 * An empty Listener with no event handler methods, so it reacts to no events.
 */
package de.garvitro.trun.items;

import org.bukkit.event.Listener;

public class Equip implements Listener {

}
