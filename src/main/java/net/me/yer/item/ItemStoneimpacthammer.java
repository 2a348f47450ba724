/*
 * Adds the stone impact hammer: preInit, ordered by sort id 1, makes a single-stack item lasting
 * 131 uses and stores it in block, null until then.
 */
package net.me.yer.item;

import net.me.yer.ElementsHammerMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsHammerMod.ModElement.Tag
public class ItemStoneimpacthammer extends ElementsHammerMod.ModElement {
	public static Item block;

	public ItemStoneimpacthammer(ElementsHammerMod instance) {
		super(instance, 1);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		block = elements.addHammer("stoneimpacthammer", 131);
	}
}
