/*
 * Adds the stone destructor hammer: its preInit, at sort id 7, makes a one-per-stack item with 131
 * uses and keeps it in block, which is null before pre-init.
 */
package net.me.yer.item;

import net.me.yer.ElementsHammerMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsHammerMod.ModElement.Tag
public class ItemStonedestructorhammer extends ElementsHammerMod.ModElement {
	public static Item block;

	public ItemStonedestructorhammer(ElementsHammerMod instance) {
		super(instance, 7);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		block = elements.addHammer("stonedestructorhammer", 131);
	}
}
