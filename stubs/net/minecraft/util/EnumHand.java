// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.util;

public enum EnumHand {
	MAIN_HAND, OFF_HAND
}
