/*
 * Adds the golden impact hammer: its preInit, at sort id 3, makes a one-per-stack item with only
 * 32 uses and keeps it in block, null until then.
 */
package net.me.yer.item;

import net.me.yer.ElementsHammerMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsHammerMod.ModElement.Tag
public class ItemGoldenImpactHammer extends ElementsHammerMod.ModElement {
	public static Item block;

	public ItemGoldenImpactHammer(ElementsHammerMod instance) {
		super(instance, 3);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		block = elements.addHammer("goldenimpacthammer", 32);
	}
}
