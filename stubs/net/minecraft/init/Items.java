// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_190931_a = new Item(); // AIR, the item of an empty stack
}
