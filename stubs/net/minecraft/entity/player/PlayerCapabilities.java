// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.entity.player;

public class PlayerCapabilities {
	/** isCreativeMode */
	public boolean field_75098_d;
}
