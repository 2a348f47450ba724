// Stand-in for the game's part: plays one block break against the mod on the host stand-in.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.me.yer.HammerMod;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Loads the mod, reads a world from standard input (a block a line: x y z name), gives a player
 * the named hammer and breaks the target block.
 *
 * Arguments: item x y z facing pitch [sneak] [creative], where item is a registry name without
 * "hammer:" or none, and facing is north, south, east or west.
 */
public class HammerExample {
	private static final Map<String, Block> BLOCKS = new HashMap<>();
	private static final Map<String, Float> YAWS = new HashMap<>();

	static {
		BLOCKS.put("air", Blocks.field_150350_a);
		BLOCKS.put("stone", Blocks.field_150348_b);
		BLOCKS.put("dirt", Blocks.field_150346_d);
		BLOCKS.put("iron_ore", Blocks.field_150366_p);
		BLOCKS.put("gold_ore", Blocks.field_150352_o);
		BLOCKS.put("diamond_ore", Blocks.field_150482_ag);
		BLOCKS.put("obsidian", Blocks.field_150343_Z);
		BLOCKS.put("bedrock", Blocks.field_150357_h);
		YAWS.put("south", 0F);
		YAWS.put("west", 90F);
		YAWS.put("north", 180F);
		YAWS.put("east", 270F);
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 6 || !YAWS.containsKey(args[4])) {
			System.err.println("usage: item x y z north|south|east|west pitch [sneak] [creative] < world");
			System.exit(2);
		}
		Loader.load(HammerMod.class);

		Item item = args[0].equals("none") ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(HammerMod.MODID, args[0]));
		if (item == null && !args[0].equals("none")) {
			System.err.println("unknown item " + args[0] + "; the hammers are " + ForgeRegistries.ITEMS.getKeys());
			System.exit(1);
		}

		World world = new World(false);
		Map<BlockPos, String> names = new LinkedHashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 4)
				continue;
			BlockPos pos = new BlockPos(Integer.parseInt(words[0]), Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			Block block = BLOCKS.get(words[3]);
			if (block == null) {
				System.err.println("unknown block " + words[3] + "; the blocks are " + BLOCKS.keySet());
				System.exit(1);
			}
			world.func_175656_a(pos, block.func_176223_P());
			names.put(pos, words[3]);
		}

		EntityPlayer player = new EntityPlayer();
		player.field_70177_z = YAWS.get(args[4]);
		player.field_70125_A = Float.parseFloat(args[5]);
		for (int i = 6; i < args.length; i++) {
			if (args[i].equals("sneak"))
				player.func_70095_a(true);
			if (args[i].equals("creative"))
				player.field_71075_bZ.field_75098_d = true;
		}
		if (item != null)
			player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));

		BlockPos target = new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
		boolean cancelled = MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, target, player));
		// Only the target is set to air on an uncancelled break; the game itself would also
		// harvest it, dropping items and wearing the held tool, so drops and damage printed below
		// come from the mod alone.
		if (!cancelled)
			world.func_175698_g(target);

		System.out.println("cancelled " + cancelled);
		List<BlockPos> removed = new ArrayList<>();
		for (Map.Entry<BlockPos, String> entry : names.entrySet()) {
			Block now = world.func_180495_p(entry.getKey()).func_177230_c();
			if (now == Blocks.field_150350_a && !entry.getValue().equals("air"))
				removed.add(entry.getKey());
		}
		removed.sort(Comparator.comparingInt(BlockPos::func_177958_n).thenComparingInt(BlockPos::func_177956_o)
				.thenComparingInt(BlockPos::func_177952_p));
		for (BlockPos pos : removed)
			System.out.println("removed " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + " " + names.get(pos));
		System.out.println("drops " + world.drops.size());
		System.out.println("damage " + player.func_184614_ca().func_77952_i());
	}
}
