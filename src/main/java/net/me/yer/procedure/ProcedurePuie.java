package net.me.yer.procedure;

import java.util.HashMap;
import java.util.Map;

import net.me.yer.ElementsHammerMod;
import net.me.yer.item.ItemGoldenImpactHammer;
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
 * Handler for ItemGoldenImpactHammer. Sneaking removes only the target. Otherwise it removes
 * matching blocks in a 3x3x3 cube whose centre sits one block from the target.
 */
@ElementsHammerMod.ModElement.Tag
public class ProcedurePuie extends ElementsHammerMod.ModElement {
	
	private static final int HARVEST_LEVEL = 1; // Pickaxe level
	
	public ProcedurePuie(ElementsHammerMod instance) {
		super(instance, 55);
	}
	
	/**
	 * Check if the hammer can break this block based on harvest level.
	 */
	private static boolean canHammerBreak(Block block, IBlockState state) {
		if (block == Blocks.field_150357_h) {
			return false; // Never break bedrock
		}
		int level = block.getHarvestLevel(state);
		// With HARVEST_LEVEL 1, level 1 passes and level 2 fails. Unset levels are negative and
		// pass.
		return level < 0 || level <= HARVEST_LEVEL;
	}
	
	private static final int AREA_SIZE = 3; // Radius 1 = 3x3x3 cube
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
		if (stack.func_77973_b() != ItemGoldenImpactHammer.block) {
			return;
		}
		
		// Cancel the normal break of a target that the hammer's checks take; any other block breaks
		// as usual
		BlockPos hitPos = new BlockPos(x, y, z);
		IBlockState hitState = world.func_180495_p(hitPos);
		if (dependencies.get("event") instanceof BlockEvent.BreakEvent && canHammerBreak(hitState.func_177230_c(), hitState)
				&& hitState.func_185904_a() == Material.field_151576_e && hitState.func_185887_b(world, hitPos) >= 0) {
			((BlockEvent.BreakEvent) dependencies.get("event")).setCanceled(true);
		}
		// The event was cancelled just above, so on the client side the break is stopped
		// and nothing is removed.
		if (world.field_72995_K) 
			return;
		
		// Handle Sneak (Single block break) vs Normal (Area break)
		if (player.func_70093_af()) {
			breakSingleBlock(world, new BlockPos(x, y, z), player, stack);
		} else {
			breakAreaOriented(world, x, y, z, player, stack);
		}
	}
	
	/**
	 * Break a single block at the specified position if valid for the hammer.
	 */
	private static void breakSingleBlock(World world, BlockPos pos, EntityPlayer player, ItemStack stack) {
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		
		// Validation checks
		if (!canHammerBreak(block, state)) return;
		if (state.func_185904_a() != Material.field_151576_e) return;
		if (block.isAir(state, world, pos)) return;
		if (state.func_185887_b(world, pos) < 0) return;
		
		// Execute break logic
		if (!player.field_71075_bZ.field_75098_d) {
			block.func_176226_b(world, pos, state, 0);
			stack.func_77972_a(1, player);
		}
		world.func_175698_g(pos);
	}
	
	/**
	 * Break a 3x3x3 cube shifted by player facing/pitch.
	 */
	private static void breakAreaOriented(World world, int x, int y, int z, EntityPlayer player, ItemStack stack) {
		float pitch = player.field_70125_A;
		EnumFacing facing = player.func_174811_aO();
		
		// Offset of the cube's center from the target block
		int offsetX = 0;
		int offsetY = 0; // No offset, stays at the target's height
		int offsetZ = 0;
		
		// Handle Pitch
		if (pitch > PITCH_UP) {
			// Looking down: shift down by 1
			offsetY = -1;
		} else if (pitch < PITCH_DOWN) {
			// Looking up: shift up by 1
			offsetY = 1;
		} else {
			// Horizontal: Shift in facing direction by 1
			switch (facing) {
				// An offset of 1 with radius 1 keeps the target on the cube's edge. Facing NORTH
				// from z covers z-2 to z, and looking down covers y-2 to y.
				case NORTH: offsetZ = -1; break;
				case SOUTH: offsetZ = 1; break;
				case WEST: offsetX = -1; break;
				case EAST: offsetX = 1; break;
				// Other facings leave all offsets at zero, so the cube is centred on the target
				// instead of aborting.
				default: break;
			}
		}
		
		// Three values per axis give at most 27 blocks. The target is always inside because no
		// offset exceeds the radius.
		int radius = AREA_SIZE / 2;
		int durabilityCost = 0;
		
		for (int cx = -radius; cx <= radius; cx++) {
			for (int cy = -radius; cy <= radius; cy++) {
				for (int cz = -radius; cz <= radius; cz++) {
					BlockPos targetPos = new BlockPos(x + offsetX + cx, y + offsetY + cy, z + offsetZ + cz);
					if (breakBlockIfValid(world, targetPos, player)) {
						durabilityCost++;
					}
				}
			}
		}
		
		// Charged once, after the loop, equal to the blocks removed. If none matched, durability
		// is unchanged.
		if (durabilityCost > 0 && !player.field_71075_bZ.field_75098_d) {
			stack.func_77972_a(durabilityCost, player);
		}
	}
	
	/**
	 * Helper to break a block inside a loop.
	 */
	private static boolean breakBlockIfValid(World world, BlockPos pos, EntityPlayer player) {
		// Returns false without touching the world on the client side, so nothing is
		// counted.
		if (world.field_72995_K) return false;
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		
		if (!canHammerBreak(block, state)) return false;
		if (state.func_185904_a() != Material.field_151576_e) return false;
		if (block.isAir(state, world, pos)) return false;
		if (state.func_185887_b(world, pos) < 0) return false;
		
		// In creative mode, nothing drops, but the block is still removed and counted.
		if (!player.field_71075_bZ.field_75098_d) {
			block.func_176226_b(world, pos, state, 0);
		}
		world.func_175698_g(pos); // Ensure destruction
		return true;
	}
	
	/**
	 * Called for every player break. Passing the event lets executeProcedure cancel it.
	 */
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		EntityPlayer player = event.getPlayer();
		if (player == null) return;
		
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
		// Without this registration onBlockBreak is never called.
		MinecraftForge.EVENT_BUS.register(this);
	}
}
