/*
 * Lets a player holding the ItemStonedestructorhammer item break a 5x5x5 box of rock blocks in one
 * swing, starting at the hit block and running away from the player along the view direction.
 * onBlockBreak, registered on the Forge event bus in preInit, packs each BreakEvent into a
 * dependency map for executeProcedure. executeProcedure checks the player and held item, cancels
 * the original break when the hit block qualifies, and on the server chooses single or area
 * breaking by sneak state. breakAreaOriented turns pitch and facing into box bounds, calls
 * breakBlockIfValid per position and returns the count, which executeProcedure charges as tool
 * damage. Every breaking path shares canHammerBreak with its harvest ceiling of 1.
 */
package net.me.yer.procedure;

import java.util.HashMap;
import java.util.Map;

import net.me.yer.ElementsHammerMod;
import net.me.yer.item.ItemStonedestructorhammer;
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

@ElementsHammerMod.ModElement.Tag
public class ProcedureMu extends ElementsHammerMod.ModElement {
	/**
	 * Harvest-level ceiling used by canHammerBreak, applied alike to the hit block, the sneak
	 * target and every block in the box.
	 */
	private static final int HARVEST_LEVEL = 1;
	/**
	 * Half-width of the box across the view direction. Along the view direction the box runs RANGE
	 * + RANGE + 1 = 5 blocks, so every box has 5x5x5 = 125 positions.
	 */
	private static final int RANGE = 2;
	/**
	 * Pitch thresholds in degrees; Minecraft pitch is positive when looking down, so above 48 the
	 * box extends downward, below -60 upward, and anything in between follows horizontal facing.
	 */
	private static final int PITCH_UP = 48;
	private static final int PITCH_DOWN = -60;

	public ProcedureMu(ElementsHammerMod instance) {
		super(instance, 79);
	}

	/**
	 * Bedrock is refused at any harvest level. A negative level and levels up to
	 * HARVEST_LEVEL pass, so level 2 or higher is rejected.
	 */
	private static boolean canHammerBreak(Block block, IBlockState state) {
		if (block == Blocks.field_150357_h)
			return false;
		int level = block.getHarvestLevel(state);
		return level < 0 || level <= HARVEST_LEVEL;
	}

	/**
	 * Reads entity, world, x, y and z from the map, returning with no effect if any is missing,
	 * plus an optional event; x, y and z must be boxed Integers, because the (int) casts unbox
	 * them.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null)
			return;
		if (dependencies.get("world") == null)
			return;
		if (dependencies.get("x") == null)
			return;
		if (dependencies.get("y") == null)
			return;
		if (dependencies.get("z") == null)
			return;

		Entity entity = (Entity) dependencies.get("entity");
		World world = (World) dependencies.get("world");
		if (!(entity instanceof EntityPlayer))
			return;
		EntityPlayer player = (EntityPlayer) entity;

		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");

		ItemStack heldItem = player.func_184614_ca();
		if (heldItem.func_77973_b() != ItemStonedestructorhammer.block)
			return;

		// The hammer breaks and drops the blocks itself, so the original break is cancelled; a
		// target that fails the hammer's checks is left to the original break
		BlockPos hitPos = new BlockPos(x, y, z);
		IBlockState hitState = world.func_180495_p(hitPos);
		// When the hit block fails these checks the event stays live and the area pass below still
		// runs, removing qualifying rock around it while the game handles the hit block.
		if (dependencies.get("event") instanceof BlockEvent.BreakEvent && canHammerBreak(hitState.func_177230_c(), hitState)
				&& hitState.func_185904_a() == Material.field_151576_e && hitState.func_185887_b(world, hitPos) >= 0) {
			((BlockEvent.BreakEvent) dependencies.get("event")).setCanceled(true);
		}

		// Block removal, drops and tool damage below happen only on the server side.
		if (world.field_72995_K)
			return;

		// Sneaking breaks only the targeted block
		if (player.func_70093_af()) {
			breakSingleBlock(world, new BlockPos(x, y, z), player, heldItem);
		} else {
			// Damage is applied once for the whole count, up to 125 per break, and not at all in
			// creative mode.
			int cost = breakAreaOriented(world, x, y, z, player);
			if (cost > 0 && !player.field_71075_bZ.field_75098_d) {
				heldItem.func_77972_a(cost, player);
			}
		}
	}

	/**
	 * Sneak path: in survival it drops the block at fortune 0 and costs 1 durability, in creative
	 * it only removes the block; a block failing the shared checks is left untouched.
	 */
	private static void breakSingleBlock(World world, BlockPos pos, EntityPlayer player, ItemStack tool) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if (canHammerBreak(block, state) && state.func_185904_a() == Material.field_151576_e && !block.isAir(state, world, pos)
				&& state.func_185887_b(world, pos) >= 0) {
			if (!player.field_71075_bZ.field_75098_d) {
				block.func_176226_b(world, pos, state, 0);
				tool.func_77972_a(1, player);
			}
			world.func_175698_g(pos);
		}
	}

	/**
	 * Returns how many blocks were removed. Example: hit at (0,64,0) with pitch 50 gives x -2..2,
	 * y 60..64, z -2..2, the hit block on the top face; facing NORTH at pitch 0 gives z -4..0, the
	 * hit block on the face nearest the player.
	 */
	private static int breakAreaOriented(World world, int centerX, int centerY, int centerZ, EntityPlayer player) {
		float pitch = player.field_70125_A;
		EnumFacing facing = player.func_174811_aO();

		int minX = 0, minY = 0, maxX = 0, maxY = 0, minZ = 0, maxZ = 0;

		if (pitch > PITCH_UP) {
			minX = centerX - RANGE;
			maxX = centerX + RANGE;
			minY = centerY - RANGE - RANGE;
			maxY = centerY;
			minZ = centerZ - RANGE;
			maxZ = centerZ + RANGE;
		} else if (pitch < PITCH_DOWN) {
			minX = centerX - RANGE;
			maxX = centerX + RANGE;
			minY = centerY;
			maxY = centerY + RANGE + RANGE;
			minZ = centerZ - RANGE;
			maxZ = centerZ + RANGE;
		} else {
			switch (facing) {
			case NORTH:
				minX = centerX - RANGE;
				maxX = centerX + RANGE;
				minY = centerY - RANGE;
				maxY = centerY + RANGE;
				minZ = centerZ - RANGE - RANGE;
				maxZ = centerZ;
				break;
			case SOUTH:
				minX = centerX - RANGE;
				maxX = centerX + RANGE;
				minY = centerY - RANGE;
				maxY = centerY + RANGE;
				minZ = centerZ;
				maxZ = centerZ + RANGE + RANGE;
				break;
			case WEST:
				minX = centerX - RANGE - RANGE;
				maxX = centerX;
				minY = centerY - RANGE;
				maxY = centerY + RANGE;
				minZ = centerZ - RANGE;
				maxZ = centerZ + RANGE;
				break;
			case EAST:
				minX = centerX;
				maxX = centerX + RANGE + RANGE;
				minY = centerY - RANGE;
				maxY = centerY + RANGE;
				minZ = centerZ - RANGE;
				maxZ = centerZ + RANGE;
				break;
			// Reached only for UP or DOWN facing; the method returns 0, so nothing is broken and
			// no damage is charged.
			default:
				return 0;
			}
		}

		// Each removed block adds 1, so a box full of qualifying rock yields 125, the hit block
		// included.
		int cost = 0;
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					BlockPos p = new BlockPos(x, y, z);
					if (breakBlockIfValid(world, p, player)) {
						cost += 1;
					}
				}
			}
		}

		return cost;
	}

	/**
	 * Reports whether the block went and leaves tool damage to the caller; in creative the block
	 * is removed without drops but still counts.
	 */
	private static boolean breakBlockIfValid(World world, BlockPos pos, EntityPlayer player) {
		if (world.field_72995_K) {
			return false;
		}

		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();

		// Only non-air rock blocks with a non-negative hardness qualify.
		if (canHammerBreak(block, state) && state.func_185904_a() == Material.field_151576_e && !block.isAir(state, world, pos)
				&& state.func_185887_b(world, pos) >= 0) {
			if (!player.field_71075_bZ.field_75098_d) {
				block.func_176226_b(world, pos, state, 0);
			}
			world.func_175698_g(pos);
			return true;
		}

		return false;
	}

	/**
	 * Runs for every block a player breaks while registered; executeProcedure drops breaks made
	 * with any other held item.
	 */
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		EntityPlayer player = event.getPlayer();
		if (player == null)
			return;
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", event.getPos().func_177958_n());
		dependencies.put("y", event.getPos().func_177956_o());
		dependencies.put("z", event.getPos().func_177952_p());
		dependencies.put("world", event.getWorld());
		dependencies.put("entity", player);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}

	/**
	 * Without this registration onBlockBreak never receives BreakEvent and no hammer breaking
	 * happens.
	 */
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(this);
	}
}
