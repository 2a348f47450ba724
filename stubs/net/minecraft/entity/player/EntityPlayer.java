// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

public class EntityPlayer extends EntityLivingBase {
	/** capabilities */
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	private ItemStack mainHand = ItemStack.field_190927_a;
	private ItemStack offHand = ItemStack.field_190927_a;

	/** getHeldItemMainhand: an empty stack, never null */
	public ItemStack func_184614_ca() {
		return mainHand;
	}

	/** setHeldItem */
	public void func_184611_a(EnumHand hand, ItemStack stack) {
		if (hand == EnumHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}
}
