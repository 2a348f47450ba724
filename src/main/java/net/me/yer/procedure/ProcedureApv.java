package net.me.yer.procedure;

import java.util.HashMap;
import java.util.Map;

import net.me.yer.ElementsHammerMod;
import net.me.yer.item.ItemTheironimpacthammer;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Every break of a block that the hammer's checks take, by a player holding
 * ItemTheironimpacthammer, is canceled and replaced by this class's own removal of either the
 * single target block or a 3x3x3 cube.
 */
@ElementsHammerMod.ModElement.Tag
public class ProcedureApv extends ElementsHammerMod.ModElement {

	// Tool configuration
	private static final int HARVEST_LEVEL   = 2;      // Iron-level
	private static final int AREA_SIZE      = 3;       // 3x3x3 area

	// Pitch thresholds
	private static final int PITCH_UP = 45;        // looking down if pitch > 45
	private static final int PITCH_DOWN = -45;      // looking up if pitch < -45

	public ProcedureApv(ElementsHammerMod instance) {
		super(instance, 54);
	}

	/**
	 * Bedrock is always refused; any other block passes at harvest level 2 or
	 * below, and negative levels always pass.
	 */
	private static boolean canHammerBreak(Block block, IBlockState state) {
		if (block == Blocks.field_150357_h) return false;
		int harvestLevel = block.getHarvestLevel(state);
		return harvestLevel < 0 || harvestLevel <= HARVEST_LEVEL;
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			return;
		}
		if (dependencies.get("world") == null) {
			return;
		}
		if (dependencies.get("x") == null) {
			return;
		}
		if (dependencies.get("y") == null) {
			return;
		}
		if (dependencies.get("z") == null) {
			return;
		}

		Entity entity = (Entity) dependencies.get("entity");
		World world = (World) dependencies.get("world");

		if (!(entity instanceof EntityPlayer)) {
			return;
		}

		EntityPlayer player = (EntityPlayer) entity;
		// These casts need boxed Integer values, which onBlockBreak supplies; any other number
		// type throws ClassCastException.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		ItemStack heldItem = player.func_184614_ca();

		// Breaks with any other item return before the event is touched, so they proceed
		// unchanged.
		if (heldItem.func_77973_b() != ItemTheironimpacthammer.block) return;

		// Cancel the vanilla break of a target that the hammer's checks take; any other block
		// breaks as usual
		BlockPos hitPos = new BlockPos(x, y, z);
		IBlockState hitState = world.func_180495_p(hitPos);
		if (dependencies.get("event") instanceof BlockEvent.BreakEvent && canHammerBreak(hitState.func_177230_c(), hitState)
				&& hitState.func_185904_a() == Material.field_151576_e && hitState.func_185887_b(world, hitPos) >= 0) {
			((BlockEvent.BreakEvent) dependencies.get("event")).setCanceled(true);
		}

		// Server-side only logic
		if (world.field_72995_K) return;

		// While sneaking, only the target block is broken, at 1 durability per
		// block; otherwise the cube is broken.
		if (player.func_70093_af()) {
			breakSingleBlock(world, new BlockPos(x, y, z), player, heldItem);
		} else {
			breakAreaOriented(world, x, y, z, player, heldItem);
		}
	}

	private static void breakSingleBlock(World world, BlockPos pos, EntityPlayer player, ItemStack tool) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();

		if (canHammerBreak(block, state) 
		&& state.func_185904_a() == Material.field_151576_e 
		&& !block.isAir(state, world, pos) 
		&& state.func_185887_b(world, pos) >= 0) {
			// In creative mode, the block is still removed, but with no drops and
			// no tool damage.
			if (!player.field_71075_bZ.field_75098_d) {
				block.func_176226_b(world, pos, state, 0);
				tool.func_77972_a(1, player);
			}
			world.func_175698_g(pos);
		}
	}

	private static void breakAreaOriented(World world, int centerX, int centerY, int centerZ, EntityPlayer player, ItemStack tool) {
		// facing and pitch determine breaking direction
		float pitch = player.field_70125_A;
		EnumFacing facing = player.func_174811_aO();

		// 3x3x3 cube around the target block,
		// shifted one block away from the player depending on pitch/direction
		int offsetX = 0, offsetY = 0, offsetZ = 0;
		int r = (AREA_SIZE - 1) / 2; // = 1

		// Pitch exactly 45 or -45 falls through to the horizontal facing. Example: target
		// (10,64,10) looking down gives x 9..11, y 62..64, z 9..11; facing NORTH gives x 9..11, y
		// 63..65, z 8..10. The target is always inside the cube.
		if (pitch > PITCH_UP) {
			// Looking down: center moves 1 block down
			offsetY = -1;
		} else if (pitch < PITCH_DOWN) {
			// Looking up: center moves 1 block up
			offsetY = 1;
		} else {
			switch (facing) {
				case NORTH: offsetZ = -1; break;
				case SOUTH: offsetZ = 1;  break;
				case WEST:  offsetX = -1; break;
				case EAST:  offsetX = 1;  break;
				// A non-horizontal facing leaves every offset at zero, so the cube stays centered
				// on the target.
				default: break;
			}
		}

		int durabilityCost = 0;
		for (int dx = -r; dx <= r; dx++) {
			for (int dy = -r; dy <= r; dy++) {
				for (int dz = -r; dz <= r; dz++) {
					BlockPos targetPos = new BlockPos(centerX + offsetX + dx, centerY + offsetY + dy, centerZ + offsetZ + dz);
					if (breakBlockIfValid(world, targetPos, player)) {
						durabilityCost++;
					}
				}
			}
		}

		// Damage is applied once after the loop, one point per removed block, so at most 27.
		if (durabilityCost > 0 && !player.field_71075_bZ.field_75098_d) {
			tool.func_77972_a(durabilityCost, player);
		}
	}

	private static boolean breakBlockIfValid(World world, BlockPos pos, EntityPlayer player) {
		if (world.field_72995_K) return false;  // Server-side only check

		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if (canHammerBreak(block, state) 
		&& state.func_185904_a() == Material.field_151576_e 
		&& !block.isAir(state, world, pos) 
		&& state.func_185887_b(world, pos) >= 0) {
			if (!player.field_71075_bZ.field_75098_d) {
				block.func_176226_b(world, pos, state, 0);
			}
			world.func_175698_g(pos);
			return true;
		}
		return false;
	}

	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		EntityPlayer player = event.getPlayer();
		if (player == null) return;

		// Coordinates are boxed as Integer to match the casts in executeProcedure.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", event.getPos().func_177958_n());
		dependencies.put("y", event.getPos().func_177956_o());
		dependencies.put("z", event.getPos().func_177952_p());
		dependencies.put("world", event.getWorld());
		dependencies.put("entity", player);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(this);
	}
}
