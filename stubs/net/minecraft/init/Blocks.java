// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/** The blocks the example's worlds are made of, with their vanilla material, hardness and harvest level. */
public class Blocks {
	public static final Block field_150350_a = new Block(Material.field_151579_a); // AIR
	public static final Block field_150348_b = block(Material.field_151576_e, 1.5F, 0); // STONE
	public static final Block field_150346_d = block(Material.field_151578_c, 0.5F, 0); // DIRT
	public static final Block field_150366_p = block(Material.field_151576_e, 3.0F, 1); // IRON_ORE
	public static final Block field_150352_o = block(Material.field_151576_e, 3.0F, 2); // GOLD_ORE
	public static final Block field_150482_ag = block(Material.field_151576_e, 3.0F, 2); // DIAMOND_ORE
	public static final Block field_150343_Z = block(Material.field_151576_e, 50.0F, 3); // OBSIDIAN
	public static final Block field_150357_h = block(Material.field_151576_e, -1.0F, -1); // BEDROCK

	private static Block block(Material material, float hardness, int harvestLevel) {
		Block block = new Block(material).func_149711_c(hardness);
		block.setHarvestLevel("pickaxe", harvestLevel);
		return block;
	}
}
