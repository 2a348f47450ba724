// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Item {
	private int maxStackSize = 64;
	private int maxDamage;
	private ResourceLocation registryName;

	/** setMaxStackSize */
	public Item func_77625_d(int maxStackSize) {
		this.maxStackSize = maxStackSize;
		return this;
	}

	/** getItemStackLimit */
	public int func_77639_j() {
		return maxStackSize;
	}

	/** setMaxDamage: the durability; 0 is not damageable */
	public Item func_77656_e(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}

	/** getMaxDamage */
	public int func_77612_l() {
		return maxDamage;
	}

	public Item setRegistryName(String modID, String name) {
		this.registryName = new ResourceLocation(modID, name);
		return this;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}
}
