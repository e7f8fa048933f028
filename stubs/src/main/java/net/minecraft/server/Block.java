// Minecraft server stand-in.
package net.minecraft.server;

public class Block {
	public static final Block ICE = new Block(0.98F), WOOL = new Block(0.6F);
	public float frictionFactor;

	private Block(float frictionFactor) {
		this.frictionFactor = frictionFactor;
	}
}
