// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.util;

public enum EnumFacing {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	private static final EnumFacing[] HORIZONTALS = { SOUTH, WEST, NORTH, EAST };

	/** getHorizontal: 0 SOUTH, 1 WEST, 2 NORTH, 3 EAST */
	public static EnumFacing func_176731_b(int horizontalIndex) {
		return HORIZONTALS[horizontalIndex & 3];
	}
}
