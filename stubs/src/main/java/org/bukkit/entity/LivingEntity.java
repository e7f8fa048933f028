// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDeathEvent;

public class LivingEntity extends Entity {
	private int health = 20;

	public LivingEntity(EntityType type, Location loc) {
		super(type, loc);
	}

	/**
	 * Accepts any value, whereas Bukkit throws outside zero to maximum health.
	 */
	public void setHealth(int health) {
		this.health = health;
	}

	public void damage(int amount) {
		health -= amount;
		System.out.println(getType() + " takes " + amount + " damage");
		if (health <= 0) {
			dead = true;
			remove();
			System.out.println(getType() + " dies");
			Bukkit.getServer().getPluginManager().callEvent(new EntityDeathEvent(this));
		}
	}
}
