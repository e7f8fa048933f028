// Bukkit stand-in.
package org.bukkit;

public class Chunk {
	boolean loaded = true;

	/**
	 * Always reports loaded; load only sets the flag.
	 */
	public boolean isLoaded() {
		return loaded;
	}

	public void load() {
		loaded = true;
	}
}
