/*
 * Adds the iron destructor hammer: its preInit, at sort id 8, makes a one-per-stack item with 250
 * uses and keeps it in block, null until pre-init runs.
 */
package net.me.yer.item;

import net.me.yer.ElementsHammerMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsHammerMod.ModElement.Tag
public class ItemIrondestructorhammer extends ElementsHammerMod.ModElement {
	public static Item block;

	public ItemIrondestructorhammer(ElementsHammerMod instance) {
		super(instance, 8);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		block = elements.addHammer("irondestructorhammer", 250);
	}
}
