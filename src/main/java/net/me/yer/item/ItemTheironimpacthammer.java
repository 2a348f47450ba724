/*
 * Adds the iron impact hammer: its preInit, at sort id 2, makes a one-per-stack item with 250 uses
 * and keeps it in block, which stays null before pre-init.
 */
package net.me.yer.item;

import net.me.yer.ElementsHammerMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsHammerMod.ModElement.Tag
public class ItemTheironimpacthammer extends ElementsHammerMod.ModElement {
	public static Item block;

	public ItemTheironimpacthammer(ElementsHammerMod instance) {
		super(instance, 2);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		block = elements.addHammer("theironimpacthammer", 250);
	}
}
