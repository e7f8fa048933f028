// Bukkit stand-in.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] armor = { new ItemStack(0, 0), new ItemStack(0, 0), new ItemStack(0, 0), new ItemStack(0, 0) };

	/**
	 * Returns the live array, whereas Bukkit returns a copy.
	 */
	public ItemStack[] getArmorContents() {
		return armor;
	}
}
