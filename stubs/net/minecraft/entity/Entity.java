// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;

public class Entity {
	/** rotationYaw */
	public float field_70177_z;
	/** rotationPitch: positive looks down */
	public float field_70125_A;
	private boolean sneaking;

	/** getHorizontalFacing, from the yaw: 0 SOUTH, 90 WEST, 180 NORTH, 270 EAST */
	public EnumFacing func_174811_aO() {
		return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
	}

	/** isSneaking */
	public boolean func_70093_af() {
		return sneaking;
	}

	/** setSneaking */
	public void func_70095_a(boolean sneaking) {
		this.sneaking = sneaking;
	}
}
