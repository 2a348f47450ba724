/*
 * Adds the diamond destructor hammer: its preInit, ordered by sort id 9, makes a one-per-stack
 * item with 1561 uses and keeps it in block, which stays null until then.
 */
package net.me.yer.item;

import net.me.yer.ElementsHammerMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsHammerMod.ModElement.Tag
public class ItemDiamonddestructorhammer extends ElementsHammerMod.ModElement {
	public static Item block;

	public ItemDiamonddestructorhammer(ElementsHammerMod instance) {
		super(instance, 9);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		block = elements.addHammer("diamonddestructorhammer", 1561);
	}
}
