package net.me.yer.procedure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.me.yer.ElementsHammerMod;
import net.me.yer.item.ItemDiamonddestructorhammer;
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
 * Handler for ItemDiamonddestructorhammer. When the main hand holds that item, a player's break
 * of a block that passes the checks below is cancelled and this class removes the matching blocks
 * itself.
 */
@ElementsHammerMod.ModElement.Tag
public class ProcedurePmts extends ElementsHammerMod.ModElement {

	private static final int HARVEST_LEVEL = 3;
	private static final int RANGE = 2; // 5x5
	private static final int PITCH_UP = 48;
	private static final int PITCH_DOWN = -60;

	public ProcedurePmts(ElementsHammerMod instance) {
		super(instance, 82);
	}

	/**
	 * Bedrock is always rejected. Any other block passes if its harvest level is
	 * unset (negative) or at most HARVEST_LEVEL, so level 3 passes and level 4 fails.
	 */
	private static boolean canHammerBreak(Block block, IBlockState state) {
		if (block == Blocks.field_150357_h)
			return false;
		int level = block.getHarvestLevel(state);
		return level < 0 || level <= HARVEST_LEVEL;
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null || dependencies.get("world") == null || dependencies.get("x") == null
				|| dependencies.get("y") == null || dependencies.get("z") == null)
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
		if (stack.func_77973_b() != ItemDiamonddestructorhammer.block)
			return;

		// The event is cancelled before the client-side check, so the normal break is stopped
		// either way. A target that fails the checks below is left to the normal break.
		BlockPos hitPos = new BlockPos(x, y, z);
		IBlockState hitState = world.func_180495_p(hitPos);
		if (dependencies.get("event") instanceof BlockEvent.BreakEvent && canHammerBreak(hitState.func_177230_c(), hitState)
				&& hitState.func_185904_a() == Material.field_151576_e && hitState.func_185887_b(world, hitPos) >= 0) {
			((BlockEvent.BreakEvent) dependencies.get("event")).setCanceled(true);
		}

		if (world.field_72995_K)
			return;

		if (player.func_70093_af()) {
			// Sneak: break target only
			BlockPos pos = new BlockPos(x, y, z);
			IBlockState target = world.func_180495_p(pos);
			Block block = target.func_177230_c();
			if (canHammerBreak(block, target) && target.func_185904_a() == Material.field_151576_e
					&& !block.isAir(target, world, pos) && target.func_185887_b(world, pos) >= 0f) {
				// In creative mode, the block is removed with no drop and no durability
				// loss.
				if (!player.field_71075_bZ.field_75098_d) {
					block.func_176226_b(world, pos, target, 0); // no EXP on purpose
					stack.func_77972_a(1, player);
				}
				world.func_175698_g(pos);
			}
			return;
		}

		// Area breaks a 5x5x5 volume; durability damage is 1 per broken block.

		int dx1 = 0, dx2 = 0, dy1 = 0, dy2 = 0, dz1 = 0, dz2 = 0;

		float pitch = player.field_70125_A;
		EnumFacing facing = player.func_174811_aO();

		// Vertical mode first (5 layers vertically)
		if (pitch > PITCH_UP) {
			// When pitch is above PITCH_UP, y runs from y-4 to y: five layers ending at the
			// target.
			dy1 = -RANGE - RANGE; // stack 5 layers downward
			dx1  = -RANGE; dx2 =  RANGE;
			dz1  = -RANGE; dz2 =  RANGE;
		} else if (pitch < PITCH_DOWN) {
			// y runs from y to y+4.
			dy2 = RANGE + RANGE; // stack 5 layers upward
			dx1  = -RANGE; dx2 =  RANGE;
			dz1  = -RANGE; dz2 =  RANGE;
		} else {
			// Horizontal mode: 5x5 plane stacked 5 layers deep in the facing direction
			switch (facing) {
				case NORTH: // front plane 5x5 on XY, depth 5 (Z stacking)
					dx1 = -RANGE; dx2 =  RANGE;
					dy1 = -RANGE; dy2 =  RANGE;
					// Depth runs from z-4 to z. With EAST and SOUTH the depth runs the other way
					// from the target.
					dz1 = -RANGE - RANGE; dz2 = 0;
					break;
				case SOUTH: // back plane 5x5 on XY, depth 5
					dx1 = -RANGE; dx2 =  RANGE;
					dy1 = -RANGE; dy2 =  RANGE;
					dz1 = 0; dz2 = RANGE + RANGE;
					break;
				case WEST:  // side plane 5x5 on YZ, depth 5 (X stacking)
					dx1 = -RANGE - RANGE; dx2 = 0;
					dy1 = -RANGE; dy2 =  RANGE;
					dz1 = -RANGE; dz2 =  RANGE;
					break;
				case EAST:
					dx1 = 0; dx2 = RANGE + RANGE;
					dy1 = -RANGE; dy2 =  RANGE;
					dz1 = -RANGE; dz2 =  RANGE;
					break;
				// Any other facing ends here with the break already cancelled, so nothing is
				// removed.
				default: return;
			}
		}

		// Collect all positions first
		ArrayList<BlockPos> positions = new ArrayList<>();
		// Every mode spans 5 values on each axis, giving at most 125 positions. All of them are
		// listed before any block is removed.
		for (int xi = x + dx1; xi <= x + dx2; xi++)
			for (int yi = y + dy1; yi <= y + dy2; yi++)
				for (int zi = z + dz1; zi <= z + dz2; zi++)
					positions.add(new BlockPos(xi, yi, zi));

		// Destroy each block; durability = 1 per broken block
		int actuallyBroken = 0;
		for (BlockPos pos : positions) {
			IBlockState targetState = world.func_180495_p(pos);
			Block block = targetState.func_177230_c();
			if (!canHammerBreak(block, targetState))
				continue;
			if (targetState.func_185904_a() != Material.field_151576_e)
				continue;
			if (block.isAir(targetState, world, pos))
				continue;
			if (targetState.func_185887_b(world, pos) < 0f)
				continue;

			// In creative mode, blocks are still removed and counted, but nothing drops.
			if (!player.field_71075_bZ.field_75098_d) {
				// Drop without EXP
				block.func_176226_b(world, pos, targetState, 0);
			}
			world.func_175698_g(pos);
			actuallyBroken++;
		}

		// Durability is charged once, after the loop, equal to the number of removed blocks. A
		// volume with no matching block costs nothing.
		if (actuallyBroken > 0 && !player.field_71075_bZ.field_75098_d) {
			stack.func_77972_a(actuallyBroken, player); // 1 durability per broken block
		}
	}

	/**
	 * Runs for every player break. executeProcedure filters by held item, and the event is passed
	 * so it can be cancelled there.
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
		// Without this registration onBlockBreak never receives events.
		MinecraftForge.EVENT_BUS.register(this);
	}
}
