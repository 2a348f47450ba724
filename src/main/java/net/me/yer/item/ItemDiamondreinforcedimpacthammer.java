/*
 * Adds the diamond reinforced impact hammer: preInit, ordered by sort id 5, makes a single-stack
 * item wearing out after 1561 uses and stores it in block, null before pre-init.
 */
package net.me.yer.item;

import net.me.yer.ElementsHammerMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsHammerMod.ModElement.Tag
public class ItemDiamondreinforcedimpacthammer extends ElementsHammerMod.ModElement {
	public static Item block;

	public ItemDiamondreinforcedimpacthammer(ElementsHammerMod instance) {
		super(instance, 5);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		block = elements.addHammer("diamondreinforcedimpacthammer", 1561);
	}
}
