package net.me.yer.procedure;

import java.util.HashMap;
import java.util.Map;

import net.me.yer.ElementsHammerMod;
import net.me.yer.item.ItemNetheritereinforcedimpacthammer;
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
 * ItemNetheritereinforcedimpacthammer, is canceled and replaced by removal of either the target
 * alone or a box that always contains the target.
 */
@ElementsHammerMod.ModElement.Tag
public class ProcedureAts extends ElementsHammerMod.ModElement {

	// Tool configuration
	private static final int HARVEST_LEVEL = 4;       // Netherite-level

	// Pitch thresholds
	private static final int PITCH_UP   = 48;         // looking down if pitch > 48
	private static final int PITCH_DOWN = -60;        // looking up if pitch < -60
	// otherwise: the horizontal facing (N/S/E/W) decides

	public ProcedureAts(ElementsHammerMod instance) {
		super(instance, 73);
	}

	/**
	 * Bedrock is always refused; otherwise harvest level 4 or below passes, and
	 * negative levels always pass.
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
		// These casts require boxed Integer values; other number types throw ClassCastException.
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		ItemStack heldItem = player.func_184614_ca();

		// Other items return before cancellation, so their breaks are untouched.
		if (heldItem.func_77973_b() != ItemNetheritereinforcedimpacthammer.block) return;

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

		// While sneaking, only the target goes, costing 1; the area branch charges
		// its whole count in a single call.
		if (player.func_70093_af()) {
			breakSingleBlock(world, new BlockPos(x, y, z), player, heldItem);
		} else {
			int durabilityCost = breakAreaOriented(world, x, y, z, player);
			if (durabilityCost > 0 && !player.field_71075_bZ.field_75098_d) {
				heldItem.func_77972_a(durabilityCost, player);
			}
		}
	}

	private static void breakSingleBlock(World world, BlockPos pos, EntityPlayer player, ItemStack tool) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();

		if (canHammerBreak(block, state) 
		&& state.func_185904_a() == Material.field_151576_e 
		&& !block.isAir(state, world, pos) 
		&& state.func_185887_b(world, pos) >= 0) {
			if (!player.field_71075_bZ.field_75098_d) {
				block.func_176226_b(world, pos, state, 0);
				tool.func_77972_a(1, player);
			}
			world.func_175698_g(pos);
		}
	}

	/**
	 * Returns how many blocks were removed so the caller can charge durability once. Every branch
	 * spans 5 on two axes and 3 on the third, so the result is 0..75.
	 */
	private static int breakAreaOriented(World world, int centerX, int centerY, int centerZ, EntityPlayer player) {
		float pitch = player.field_70125_A;
		EnumFacing facing = player.func_174811_aO();

		int sx, ex, sy, ey, sz, ez; // start/end for all three axes
		int durabilityCost = 0;

		// The thresholds are asymmetric: pitch 50 digs down while pitch -50 still uses the facing,
		// and a value exactly on a threshold also uses the facing. Example: target (0,64,0)
		// looking down covers x -2..2, y 62..64, z -2..2.
		if (pitch > PITCH_UP) {
			// Looking down: dig downward (-y), 5x5 on the horizontal plane (XZ)
			sx = centerX - 2; ex = centerX + 2;
			sy = centerY - 2; ey = centerY;
			sz = centerZ - 2; ez = centerZ + 2;
		} else if (pitch < PITCH_DOWN) {
			// Looking up: dig upward (+y), 5x5 on the horizontal plane (XZ)
			sx = centerX - 2; ex = centerX + 2;
			sy = centerY; ey = centerY + 2;
			sz = centerZ - 2; ez = centerZ + 2;
		} else {
			switch (facing) {
				case NORTH:
					sx = centerX - 2; ex = centerX + 2;
					sy = centerY - 2; ey = centerY + 2;
					// The box extends toward -z, with the target on its +z face; each facing
					// pushes the box away from the target along that axis.
					sz = centerZ - 2; ez = centerZ;
					break;
				case SOUTH:
					sx = centerX - 2; ex = centerX + 2;
					sy = centerY - 2; ey = centerY + 2;
					sz = centerZ; ez = centerZ + 2;
					break;
				case WEST:
					sx = centerX - 2; ex = centerX;
					sy = centerY - 2; ey = centerY + 2;
					sz = centerZ - 2; ez = centerZ + 2;
					break;
				case EAST:
					sx = centerX; ex = centerX + 2;
					sy = centerY - 2; ey = centerY + 2;
					sz = centerZ - 2; ez = centerZ + 2;
					break;
				default:
					// The method then returns 0 and removes nothing, not even the target, whose
					// break was already canceled.
					return 0; // Should never happen if facing is horizontal
			}
		}

		for (int bx = sx; bx <= ex; bx++) {
			for (int by = sy; by <= ey; by++) {
				for (int bz = sz; bz <= ez; bz++) {
					BlockPos targetPos = new BlockPos(bx, by, bz);
					if (breakBlockIfValid(world, targetPos, player)) {
						durabilityCost++;
					}
				}
			}
		}

		return durabilityCost;
	}

	private static boolean breakBlockIfValid(World world, BlockPos pos, EntityPlayer player) {
		if (world.field_72995_K) return false;  // Server-side only check

		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if (canHammerBreak(block, state) 
		&& state.func_185904_a() == Material.field_151576_e 
		&& !block.isAir(state, world, pos) 
		&& state.func_185887_b(world, pos) >= 0) {
			// In creative mode, the block is removed without drops.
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
