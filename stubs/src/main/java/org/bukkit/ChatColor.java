// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only GREEN is defined, unlike Bukkit's full colour set.
	 */
	GREEN;

	@Override
	public String toString() {
		return "\u00a7a";
	}
}
