package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the Spigot 1.8 API's PlayerInventory. */
public class PlayerInventory {

	private final List<ItemStack> contents = new ArrayList<>();
	private ItemStack[] armor;

	public void clear() {
		contents.clear();
	}

	public void setArmorContents(ItemStack[] items) {
		armor = items;
	}

	/**
	 * Appends, returning nothing; Spigot stacks items and returns leftovers.
	 */
	public void addItem(ItemStack... items) {
		contents.addAll(Arrays.asList(items));
	}

	@Override
	public String toString() {
		return contents + (armor == null ? "" : " armor " + Arrays.toString(armor));
	}
}
