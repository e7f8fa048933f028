// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final int typeId, amount;

	public ItemStack(int typeId, int amount) {
		this.typeId = typeId;
		this.amount = amount;
	}

	public ItemStack(Material type, int amount) {
		this(type.id, amount);
	}

	public int getTypeId() {
		return typeId;
	}

	/**
	 * Prints the amount then the material, unlike Bukkit's ItemStack text.
	 */
	@Override
	public String toString() {
		return amount + " " + Material.getMaterial(typeId);
	}
}
