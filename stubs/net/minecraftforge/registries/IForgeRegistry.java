// Stand-in for Minecraft Forge 1.12.2 (the host loader): only what the mod and its example call.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
	@SuppressWarnings("unchecked")
	void registerAll(V... values);

	/** The entry under that name, or null. */
	V getValue(ResourceLocation key);

	/** The registered names, in order of registration. */
	Set<ResourceLocation> getKeys();
}
