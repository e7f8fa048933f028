// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(Location loc) {
		super(EntityType.PLAYER, loc);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to player] " + message);
	}

	/**
	 * Prints the effect and ignores data instead of showing it to the player.
	 */
	public void playEffect(Location loc, Effect effect, int data) {
		System.out.println(effect + " at " + loc);
	}
}
