/*
 * Drives the loaded mod through posted break events and checks removed blocks, drops and wear.
 * load() runs the loader once and pairs each hammer item with the level, box and pitch limits
 * expected of it; every test then builds a fresh stone cube around TARGET and a player, posts one
 * break through Play, and compares the result with the box shape() derives. All tests read the
 * static mod and hammers, so load() must run first.
 */
package net.me.yer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import net.me.yer.item.ItemDiamonddestructorhammer;
import net.me.yer.item.ItemDiamondreinforcedimpacthammer;
import net.me.yer.item.ItemGoldenImpactHammer;
import net.me.yer.item.ItemGoldreinforcedhammer;
import net.me.yer.item.ItemIrondestructorhammer;
import net.me.yer.item.ItemNetheritereinforcedimpacthammer;
import net.me.yer.item.ItemStonedestructorhammer;
import net.me.yer.item.ItemStoneimpacthammer;
import net.me.yer.item.ItemTheironimpacthammer;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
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
 * Plays the mod as the loader joins it: every break is a BlockEvent.BreakEvent posted on the bus
 * by a player holding a registered hammer, at (0, 64, 0) in a cube of stone.
 */
public class HammerModTest {
	/**
	 * Offsets -6 to 6 give 13 blocks a side, room for the largest box (width 2, depth 4), so
	 * removed() also sees any block taken beyond a box.
	 */
	private static final int FILL = 6;
	private static final BlockPos TARGET = new BlockPos(0, 64, 0);
	/**
	 * ABOVE and BELOW fall inside every hammer's north box, each width being at least 1, so a
	 * block kept there must be taken out of the expected set.
	 */
	private static final BlockPos ABOVE = new BlockPos(0, 65, 0);
	private static final BlockPos BELOW = new BlockPos(0, 63, 0);
	private static final BlockPos BESIDE = new BlockPos(1, 64, 0);
	private static HammerMod mod;
	private static List<Hammer> hammers;

	/** A hammer with what its procedure says: harvest level, box half-width, depth and pitch limits. */
	private static class Hammer {
		final String name;
		final Item item;
		/**
		 * width is a half-width, so the box spans 2*width+1 across (2 gives 5); depth counts
		 * blocks behind the target, 0 leaving a single plane; pitchUp is the largest pitch still
		 * treated as level and pitchDown the smallest, positive pitch looking down.
		 */
		final int level, width, depth, pitchUp, pitchDown;

		Hammer(String name, Item item, int level, int width, int depth, int pitchUp, int pitchDown) {
			this.name = name;
			this.item = item;
			this.level = level;
			this.width = width;
			this.depth = depth;
			this.pitchUp = pitchUp;
			this.pitchDown = pitchDown;
		}
	}

	/** What one break did. */
	private static class Play {
		final World world;
		final EntityPlayer player;
		final boolean cancelled;

		Play(World world, EntityPlayer player) {
			this.world = world;
			this.player = player;
			// One Play is thus exactly one break at TARGET; cancelled is true when a handler
			// cancelled the event.
			this.cancelled = MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, TARGET, player));
		}

		/**
		 * Every cube position starts as stone and no test sets air, so any air found is a block a
		 * break took away.
		 */
		Set<BlockPos> removed() {
			Set<BlockPos> removed = new HashSet<>();
			for (BlockPos pos : box(-FILL, FILL, -FILL, FILL, -FILL, FILL))
				if (world.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a)
					removed.add(pos);
			return removed;
		}

		/**
		 * With no item this reads the player's empty main-hand stack, never null, which the tests
		 * expect to show 0.
		 */
		int damage() {
			return player.func_184614_ca().func_77952_i();
		}
	}

	@BeforeClass
	public static void load() throws Exception {
		// The hammers' static block fields stay null until the elements' preInit has run, so the
		// list below can only be built after the load.
		mod = Loader.load(HammerMod.class);
		// Order matches the durability array of the loading test. A stone impact hammer (width 1,
		// depth 2) covers 3x3x3 = 27 blocks, a gold reinforced one (width 2, depth 0) a 25-block
		// plane, a destructor (width 2, depth 4) 125.
		hammers = Arrays.asList(
				new Hammer("stoneimpacthammer", ItemStoneimpacthammer.block, 1, 1, 2, 48, -60),
				new Hammer("theironimpacthammer", ItemTheironimpacthammer.block, 2, 1, 2, 45, -45),
				new Hammer("goldenimpacthammer", ItemGoldenImpactHammer.block, 1, 1, 2, 48, -60),
				new Hammer("goldreinforcedhammer", ItemGoldreinforcedhammer.block, 1, 2, 0, 48, -60),
				new Hammer("diamondreinforcedimpacthammer", ItemDiamondreinforcedimpacthammer.block, 3, 2, 2, 48, -60),
				new Hammer("netheritereinforcedimpacthammer", ItemNetheritereinforcedimpacthammer.block, 4, 2, 2, 48, -60),
				new Hammer("stonedestructorhammer", ItemStonedestructorhammer.block, 1, 2, 4, 48, -60),
				new Hammer("irondestructorhammer", ItemIrondestructorhammer.block, 2, 2, 4, 48, -60),
				new Hammer("diamonddestructorhammer", ItemDiamonddestructorhammer.block, 3, 2, 4, 48, -60));
	}

	/**
	 * Offsets are relative to TARGET and inclusive at both ends, so box(-1, 1, -1, 1, -2, 0) holds
	 * 3*3*3 = 27 positions; each call returns a new set, which callers may change.
	 */
	private static Set<BlockPos> box(int x1, int x2, int y1, int y2, int z1, int z2) {
		Set<BlockPos> box = new HashSet<>();
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++)
					box.add(new BlockPos(TARGET.func_177958_n() + x, TARGET.func_177956_o() + y, TARGET.func_177952_p() + z));
		return box;
	}

	/** The box a hammer covers looking in a direction: depth away from the player, width across. */
	private static Set<BlockPos> shape(Hammer hammer, String direction) {
		int w = hammer.width, d = hammer.depth;
		// The box starts on the target's plane (offset 0) and runs depth blocks away from the
		// player: north is -z, south +z, west -x, east +x, down -y; any other string, up included,
		// takes +y.
		switch (direction) {
		case "north":
			return box(-w, w, -w, w, -d, 0);
		case "south":
			return box(-w, w, -w, w, 0, d);
		case "west":
			return box(-d, 0, -w, w, -w, w);
		case "east":
			return box(0, d, -w, w, -w, w);
		case "down":
			return box(-w, w, -d, 0, -w, w);
		default:
			return box(-w, w, 0, d, -w, w);
		}
	}

	private static World stoneWorld(boolean client) {
		World world = new World(client);
		for (BlockPos pos : box(-FILL, FILL, -FILL, FILL, -FILL, FILL))
			world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
		return world;
	}

	/**
	 * A rock-material block needing the given pickaxe level; hardness -1 marks it unbreakable.
	 */
	private static Block rock(float hardness, int level) {
		Block block = new Block(Material.field_151576_e).func_149711_c(hardness);
		block.setHarvestLevel("pickaxe", level);
		return block;
	}

	/**
	 * Yaw chooses the facing (0 south, 90 west, 180 north, 270 east) and positive pitch looks
	 * down; with no item the main hand stays empty.
	 */
	private static EntityPlayer player(Item item, float yaw, float pitch, boolean sneak, boolean creative) {
		EntityPlayer player = new EntityPlayer();
		player.field_70177_z = yaw;
		player.field_70125_A = pitch;
		player.func_70095_a(sneak);
		player.field_71075_bZ.field_75098_d = creative;
		if (item != null)
			player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
		return player;
	}

	private static Play breakNorth(World world, Hammer hammer, boolean sneak, boolean creative) {
		// Yaw 180 faces north and pitch 0 lies inside every hammer's pitch limits, so the north
		// box is the one chosen.
		return new Play(world, player(hammer.item, 180, 0, sneak, creative));
	}

	private static Hammer hammer(String name) {
		for (Hammer hammer : hammers)
			if (hammer.name.equals(name))
				return hammer;
		throw new IllegalArgumentException(name);
	}

	// Job 1: loading

	@Test
	public void loadingMakesEveryElementAndRegistersTheNineHammers() {
		Set<String> made = new HashSet<>();
		int lastSortId = Integer.MIN_VALUE;
		for (ElementsHammerMod.ModElement element : mod.elements.elements) {
			made.add(element.getClass().getSimpleName());
			assertTrue(element.sortid >= lastSortId);
			lastSortId = element.sortid;
		}
		assertEquals(new HashSet<>(Arrays.asList("ProcedurePku", "ProcedureApv", "ProcedurePuie", "ProcedurePu", "ProcedureAtsu",
				"ProcedureAts", "ProcedureMu", "ProcedureMuv", "ProcedurePmts", "ItemStoneimpacthammer", "ItemTheironimpacthammer",
				"ItemGoldenImpactHammer", "ItemGoldreinforcedhammer", "ItemDiamondreinforcedimpacthammer",
				"ItemNetheritereinforcedimpacthammer", "ItemStonedestructorhammer", "ItemIrondestructorhammer",
				"ItemDiamonddestructorhammer")), made);
		// With 18 distinct names in the set, a size of 18 proves each class was created once; sort
		// ids need only be non-decreasing, so equal ids pass.
		assertEquals(18, mod.elements.elements.size());

		int[] durability = { 131, 250, 32, 32, 1561, 2031, 131, 250, 1561 };
		for (int i = 0; i < hammers.size(); i++) {
			Hammer hammer = hammers.get(i);
			assertSame(hammer.item, ForgeRegistries.ITEMS.getValue(new ResourceLocation("hammer", hammer.name)));
			assertEquals(1, hammer.item.func_77639_j());
			assertEquals(durability[i], hammer.item.func_77612_l());
		}
		// Exactly nine keys means the mod registers the hammers and no other item.
		assertEquals(9, ForgeRegistries.ITEMS.getKeys().size());
	}

	// Jobs 2 to 10: each hammer, facing north, removes its box; a block of its harvest level goes,
	// one a level above stays

	private static void assertBreaksItsBox(String name) {
		// The target is hardness-3 rock at the hammer's own level and must go; ABOVE needs one
		// level more and must stay. A stone impact hammer thus removes 27 - 1 = 26 blocks with 26
		// drops and 26 points of wear, one of each per block, and the event comes back cancelled.
		Hammer hammer = hammer(name);
		World world = stoneWorld(false);
		world.func_175656_a(TARGET, rock(3, hammer.level).func_176223_P());
		world.func_175656_a(ABOVE, rock(3, hammer.level + 1).func_176223_P());
		Play play = breakNorth(world, hammer, false, false);

		Set<BlockPos> expected = shape(hammer, "north");
		expected.remove(ABOVE);
		assertTrue(play.cancelled);
		assertEquals(expected, play.removed());
		assertEquals(expected.size(), world.drops.size());
		assertEquals(expected.size(), play.damage());
	}

	@Test
	public void stoneImpactHammerBreaksACubeShiftedAway() {
		assertBreaksItsBox("stoneimpacthammer");
	}

	@Test
	public void ironImpactHammerBreaksACubeShiftedAway() {
		assertBreaksItsBox("theironimpacthammer");
	}

	@Test
	public void goldenImpactHammerBreaksACubeShiftedAway() {
		assertBreaksItsBox("goldenimpacthammer");
	}

	@Test
	public void goldReinforcedHammerBreaksAPlaneThroughTheTarget() {
		assertBreaksItsBox("goldreinforcedhammer");
	}

	@Test
	public void diamondReinforcedHammerBreaksA5x5x3Box() {
		assertBreaksItsBox("diamondreinforcedimpacthammer");
	}

	@Test
	public void netheriteReinforcedHammerBreaksA5x5x3Box() {
		assertBreaksItsBox("netheritereinforcedimpacthammer");
	}

	@Test
	public void stoneDestructorHammerBreaksA5x5x5Box() {
		assertBreaksItsBox("stonedestructorhammer");
	}

	@Test
	public void ironDestructorHammerBreaksA5x5x5Box() {
		assertBreaksItsBox("irondestructorhammer");
	}

	@Test
	public void diamondDestructorHammerBreaksA5x5x5Box() {
		assertBreaksItsBox("diamonddestructorhammer");
	}

	// Jobs 11 to 13

	@Test
	public void sneakingBreaksTheTargetAloneForOnePointOfWear() {
		for (Hammer hammer : hammers) {
			World world = stoneWorld(false);
			// Sneaking narrows every hammer to the target alone, still cancelled, with one drop
			// and one point of wear.
			Play play = breakNorth(world, hammer, true, false);
			assertTrue(hammer.name, play.cancelled);
			assertEquals(hammer.name, Collections.singleton(TARGET), play.removed());
			assertEquals(hammer.name, 1, world.drops.size());
			assertEquals(hammer.name, 1, play.damage());
		}
	}

	@Test
	public void creativeModeRemovesWithoutDropsOrWear() {
		for (Hammer hammer : hammers) {
			for (boolean sneak : new boolean[] { false, true }) {
				World world = stoneWorld(false);
				Play play = breakNorth(world, hammer, sneak, true);
				// Creative play removes the same positions as survival, the whole box or the
				// target when sneaking, yet leaves no drops and no wear; no harder rock is placed,
				// so ABOVE goes too.
				assertEquals(hammer.name, sneak ? Collections.singleton(TARGET) : shape(hammer, "north"), play.removed());
				assertEquals(hammer.name, 0, world.drops.size());
				assertEquals(hammer.name, 0, play.damage());
			}
		}
	}

	@Test
	public void anotherItemLeavesTheBreakToTheGame() {
		// An empty hand and a plain item with 59 uses: the event must stay uncancelled and, since
		// Play never removes the target itself, the world comes back whole.
		for (Item item : new Item[] { null, new Item().func_77656_e(59) }) {
			World world = stoneWorld(false);
			Play play = new Play(world, player(item, 180, 0, false, false));
			assertFalse(play.cancelled);
			assertTrue(play.removed().isEmpty());
			assertTrue(world.drops.isEmpty());
			assertEquals(0, play.damage());
		}
	}

	// The rules the breaks rest on, for every hammer, each class having its own code

	@Test
	public void bedrockNonRockAndUnbreakableRockStayAndSuchATargetIsLeftToTheGame() {
		// Dirt (ground material), bedrock and a level-0 rock of hardness -1 rotate through TARGET,
		// ABOVE and BELOW over three turns, so each kept block sits in each spot once.
		Block[] kept = { Blocks.field_150346_d, Blocks.field_150357_h, rock(-1, 0) };
		for (Hammer hammer : hammers) {
			for (int turn = 0; turn < kept.length; turn++) {
				for (boolean sneak : new boolean[] { false, true }) {
					World world = stoneWorld(false);
					world.func_175656_a(TARGET, kept[turn].func_176223_P());
					world.func_175656_a(ABOVE, kept[(turn + 1) % 3].func_176223_P());
					world.func_175656_a(BELOW, kept[(turn + 2) % 3].func_176223_P());
					Play play = breakNorth(world, hammer, sneak, false);

					// With such a target the event is not cancelled, yet a non-sneaking break
					// still clears the rest of the box around the three kept spots, and wear
					// equals only what was removed; sneaking removes and wears nothing.
					Set<BlockPos> expected = sneak ? new HashSet<>() : shape(hammer, "north");
					expected.removeAll(Arrays.asList(TARGET, ABOVE, BELOW));
					assertFalse(hammer.name, play.cancelled);
					assertEquals(hammer.name, expected, play.removed());
					assertEquals(hammer.name, expected.size(), play.damage());
				}
			}
		}
	}

	@Test
	public void aTargetAboveTheHarvestLevelIsLeftToTheGameAndOnTheClientSideNothingIsRemoved() {
		for (Hammer hammer : hammers) {
			World world = stoneWorld(false);
			// The target needs one level more than the hammer. Sneaking on the server, the break
			// stays uncancelled and nothing goes; on a client-side world with a plain stone
			// target, the event is cancelled yet nothing is removed or worn.
			world.func_175656_a(TARGET, rock(3, hammer.level + 1).func_176223_P());
			assertNothingRemoved(hammer, world, true, false);
			assertNothingRemoved(hammer, stoneWorld(true), false, true);
		}
	}

	private static void assertNothingRemoved(Hammer hammer, World world, boolean sneak, boolean cancelled) {
		Play play = breakNorth(world, hammer, sneak, false);
		assertEquals(hammer.name, cancelled, play.cancelled);
		assertTrue(hammer.name, play.removed().isEmpty());
		assertEquals(hammer.name, 0, play.damage());
	}

	@Test
	public void facingAndPitchLimitsChooseTheBox() {
		String[] facings = { "south", "west", "north", "east" };
		for (Hammer hammer : hammers) {
			for (int i = 0; i < facings.length; i++)
				assertBox(hammer, i * 90, 0, facings[i]);
			// The limits are inclusive: at exactly pitchUp (48 for most hammers) the north box
			// holds and 48.5 switches to the down box; at pitchDown (-60) north holds and -60.5
			// gives the up box.
			assertBox(hammer, 180, hammer.pitchUp, "north");
			assertBox(hammer, 180, hammer.pitchUp + 0.5F, "down");
			assertBox(hammer, 180, hammer.pitchDown, "north");
			assertBox(hammer, 180, hammer.pitchDown - 0.5F, "up");
		}
	}

	private static void assertBox(Hammer hammer, float yaw, float pitch, String direction) {
		Play play = new Play(stoneWorld(false), player(hammer.item, yaw, pitch, false, false));
		assertEquals(hammer.name + " yaw " + yaw + " pitch " + pitch, shape(hammer, direction), play.removed());
	}
}
