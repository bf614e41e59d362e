/*
 * Static factories that build a named item stack of a given material, amount and data value, with
 * an optional single lore line, one also adding an enchantment.
 */
package de.garvitro.trun.items;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {
	
	public static ItemStack createItem(String name, String lore, int amount, short subid, Material m) {
		
		ItemStack item = new ItemStack(m, amount, subid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// A null lore leaves the item without lore; otherwise the string becomes a one-element
		// lore list.
		if (lore != null) {
			meta.setLore(Arrays.asList(lore));
		}
		item.setItemMeta(meta);

		return item;
	}
	
	public static ItemStack createItem(String name, String lore, int amount, short subid, Material m, Enchantment ench, int level) {
		
		ItemStack item = new ItemStack(m, amount, subid);

		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(name);
		if (lore != null) {
			meta.setLore(Arrays.asList(lore));
		}
		// The true flag ignores the enchantment's level cap, so a level such as 10 is kept as
		// given.
		meta.addEnchant(ench, level, true);
		item.setItemMeta(meta);

		return item;
	}

}
