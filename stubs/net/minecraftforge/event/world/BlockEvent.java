// Stand-in for Minecraft Forge 1.12.2 (the host loader): only what the mod and its example call.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {
	private final World world;
	private final BlockPos pos;

	public BlockEvent(World world, BlockPos pos) {
		this.world = world;
		this.pos = pos;
	}

	public World getWorld() {
		return world;
	}

	public BlockPos getPos() {
		return pos;
	}

	/** A player breaking a block; cancelled, the game leaves the block in place. */
	public static class BreakEvent extends BlockEvent {
		private final EntityPlayer player;

		public BreakEvent(World world, BlockPos pos, EntityPlayer player) {
			super(world, pos);
			this.player = player;
		}

		public EntityPlayer getPlayer() {
			return player;
		}
	}
}
