// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(); // AIR
	public static final Material field_151578_c = new Material(); // GROUND
	public static final Material field_151576_e = new Material(); // ROCK
}
