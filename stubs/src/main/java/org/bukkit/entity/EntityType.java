// Bukkit stand-in.
package org.bukkit.entity;

public enum EntityType {
	/**
	 * Only five of Bukkit's entity types.
	 */
	PLAYER, EXPERIENCE_ORB, PIG, COW, ZOMBIE
}
