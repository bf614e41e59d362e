package org.bukkit.enchantments;

/** Stand-in for the Spigot 1.8 API's enchantments: the one the plug-in uses. */
public class Enchantment {

	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
