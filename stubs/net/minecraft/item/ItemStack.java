// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;

public class ItemStack {
	/** EMPTY */
	public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a);

	private final Item item;
	private int count = 1;
	private int itemDamage;

	public ItemStack(Item item) {
		this.item = item;
	}

	/** isEmpty */
	public boolean func_190926_b() {
		return item == Items.field_190931_a || count <= 0;
	}

	/** getItem */
	public Item func_77973_b() {
		return func_190926_b() ? Items.field_190931_a : item;
	}

	/** getItemDamage: the wear */
	public int func_77952_i() {
		return itemDamage;
	}

	/** damageItem: adds wear; past the max damage the stack breaks and is empty. */
	public void func_77972_a(int amount, EntityLivingBase entityIn) {
		if (item.func_77612_l() <= 0)
			return;
		itemDamage += amount;
		if (itemDamage > item.func_77612_l())
			count--;
	}
}
