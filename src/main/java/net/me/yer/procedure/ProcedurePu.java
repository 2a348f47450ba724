package net.me.yer.procedure;

import java.util.HashMap;
import java.util.Map;

import net.me.yer.ElementsHammerMod;
import net.me.yer.item.ItemGoldreinforcedhammer;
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
 * Handler for ItemGoldreinforcedhammer. Sneaking removes only the target. Otherwise it removes
 * matching blocks in a 5x5 plane, one block thick.
 */
@ElementsHammerMod.ModElement.Tag
public class ProcedurePu extends ElementsHammerMod.ModElement {
	
	private static final int HARVEST_LEVEL = 1;
	
	public ProcedurePu(ElementsHammerMod instance) {
		super(instance, 61);
	}
	
	private static boolean canHammerBreak(Block block, IBlockState state) {
		// Ensure bedrock can never be mined
		if (block == Blocks.field_150357_h) {
			return false;
		}
		
		// With HARVEST_LEVEL 1, a block of level 1 passes and one of level 2 fails.
		int level = block.getHarvestLevel(state);
		// For blocks without a set harvest level (-1), allow all.
		// For blocks with a level, allow up to Tool level.
		return level < 0 || level <= HARVEST_LEVEL;
	}
	
	private static final int AREA_RANGE = 2;
	private static final int PITCH_UP = 48;
	private static final int PITCH_DOWN = -60;
	
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null || dependencies.get("world") == null || dependencies.get("x") == null || dependencies.get("y") == null || dependencies.get("z") == null)
			return;
		
		Entity entity = (Entity) dependencies.get("entity");
		World world = (World) dependencies.get("world");
		
		if (!(entity instanceof EntityPlayer))
			return;
		
		EntityPlayer player = (EntityPlayer) entity;
		final int x = (int) dependencies.get("x");
		final int y = (int) dependencies.get("y");
		final int z = (int) dependencies.get("z");
		
		ItemStack stack = player.func_184614_ca();
		if (stack.func_77973_b() != ItemGoldreinforcedhammer.block) {
			return;
		}
		
		// Cancel the normal break of a target that the hammer's checks take and mine custom on the
		// server; any other block breaks as usual
		BlockPos hitPos = new BlockPos(x, y, z);
		IBlockState hitState = world.func_180495_p(hitPos);
		if (dependencies.get("event") instanceof BlockEvent.BreakEvent && canHammerBreak(hitState.func_177230_c(), hitState)
				&& hitState.func_185904_a() == Material.field_151576_e && hitState.func_185887_b(world, hitPos) >= 0) {
			((BlockEvent.BreakEvent) dependencies.get("event")).setCanceled(true);
		}
		// The cancellation above runs first, so the normal break is stopped even when
		// on the client side, where nothing else happens.
		if (world.field_72995_K)
			return;
		if (player.func_70093_af()) {
			// Sneak: break target only (and only if rock + mineable within tool level)
			breakSingleBlock(world, new BlockPos(x, y, z), player, stack);
		} else {
			breakAreaOriented(world, x, y, z, player, stack);
		}
	}

	/**
	 * Same checks as breakBlockIfValid, but it charges its own single durability point instead of
	 * returning a count.
	 */
	private static void breakSingleBlock(World world, BlockPos pos, EntityPlayer player, ItemStack stack) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if (!canHammerBreak(block, state))
			return;
		if (state.func_185904_a() != Material.field_151576_e)
			return;
		if (block.isAir(state, world, pos))
			return;
		if (state.func_185887_b(world, pos) < 0)
			return;
		
		if (!player.field_71075_bZ.field_75098_d) {
			// drop without EXP
			block.func_176226_b(world, pos, state, 0);
			stack.func_77972_a(1, player);
		}
		world.func_175698_g(pos);
	}

	private static void breakAreaOriented(World world, int x, int y, int z, EntityPlayer player, ItemStack stack) {
		float pitch = player.field_70125_A;
		EnumFacing facing = player.func_174811_aO();
		
		int minX, maxX, minY, maxY, minZ, maxZ;
		
		// Both pitch branches give identical bounds: a flat 5x5 layer at the target's y.
		if (pitch > PITCH_UP) {
			// Looking down -> 5x5 horizontal (XZ plane) at the target's Y level
			minX = x - AREA_RANGE; maxX = x + AREA_RANGE;
			minY = y;              maxY = y;
			minZ = z - AREA_RANGE; maxZ = z + AREA_RANGE;
		} else if (pitch < PITCH_DOWN) {
			// Looking up -> 5x5 horizontal (XZ plane) at the target's Y level
			minX = x - AREA_RANGE; maxX = x + AREA_RANGE;
			minY = y;              maxY = y;
			minZ = z - AREA_RANGE; maxZ = z + AREA_RANGE;
		} else {
			// Vertical plane 5x5, one block thick, perpendicular to the facing.
			switch (facing) {
				// NORTH and SOUTH share bounds, as do EAST and WEST, so the plane is centred on
				// the target whichever way the player faces along the axis.
				case NORTH:
				case SOUTH:
					// Facing along Z -> vertical plane parallel to XY (front/back)
					minX = x - AREA_RANGE; maxX = x + AREA_RANGE;
					minZ = z;              maxZ = z; // depth-less
					minY = y - AREA_RANGE; maxY = y + AREA_RANGE;
					break;
				case EAST:
				case WEST:
					// Facing along X -> vertical plane parallel to YZ (left/right)
					minZ = z - AREA_RANGE; maxZ = z + AREA_RANGE;
					minX = x;              maxX = x; // depth-less
					minY = y - AREA_RANGE; maxY = y + AREA_RANGE;
					break;
				// Other facings return with the event already cancelled, so nothing is removed.
				default:
					return;
			}
		}
		
		// At most 25 blocks: 5 values on two axes and 1 on the third.
		int durabilityCost = 0;
		for (int X = minX; X <= maxX; X++) {
			for (int Y = minY; Y <= maxY; Y++) {
				for (int Z = minZ; Z <= maxZ; Z++) {
					BlockPos pos = new BlockPos(X, Y, Z);
					if (breakBlockIfValid(world, pos, player)) {
						durabilityCost++;
					}
				}
			}
		}
		
		// Charged once, after all removals. If no block matched, durability is untouched.
		if (durabilityCost > 0 && !player.field_71075_bZ.field_75098_d) {
			stack.func_77972_a(durabilityCost, player);
		}
	}

	private static boolean breakBlockIfValid(World world, BlockPos pos, EntityPlayer player) {
		// Returns false without changing the world on the client side, so nothing is
		// counted.
		if (world.field_72995_K)
			return false;
		
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if (!canHammerBreak(block, state))
			return false;
		if (state.func_185904_a() != Material.field_151576_e)
			return false;
		if (block.isAir(state, world, pos))
			return false;
		if (state.func_185887_b(world, pos) < 0)
			return false;
		
		// In creative mode, the block is removed without drops but still counted. The caller
		// skips charging in that case.
		if (!player.field_71075_bZ.field_75098_d) {
			// drop without EXP
			block.func_176226_b(world, pos, state, 0);
		}
		world.func_175698_g(pos);
		return true;
	}
	
	/**
	 * Every player break reaches here. The held-item test happens in executeProcedure.
	 */
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		EntityPlayer player = event.getPlayer();
		if (player == null)
			return;
		
		HashMap<String, Object> dependencies = new HashMap<>();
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
		// Registration is what routes events to onBlockBreak.
		MinecraftForge.EVENT_BUS.register(this);
	}
}
