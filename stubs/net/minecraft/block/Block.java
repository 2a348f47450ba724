// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	private final Material material;
	private float hardness;
	private int harvestLevel = -1;
	private final IBlockState defaultState = new IBlockState() {
		@Override
		public Block func_177230_c() {
			return Block.this;
		}

		@Override
		public Material func_185904_a() {
			return material;
		}

		@Override
		public float func_185887_b(World worldIn, BlockPos pos) {
			return hardness;
		}
	};

	public Block(Material material) {
		this.material = material;
	}

	/** setHardness */
	public Block func_149711_c(float hardness) {
		this.hardness = hardness;
		return this;
	}

	public void setHarvestLevel(String toolClass, int level) {
		this.harvestLevel = level;
	}

	/** The pickaxe level the block needs, -1 when unset. */
	public int getHarvestLevel(IBlockState state) {
		return harvestLevel;
	}

	/** getDefaultState */
	public IBlockState func_176223_P() {
		return defaultState;
	}

	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_185904_a() == Material.field_151579_a;
	}

	/** dropBlockAsItem: the drop is recorded in the world. */
	public void func_176226_b(World worldIn, BlockPos pos, IBlockState state, int fortune) {
		worldIn.drops.add(this);
	}
}
