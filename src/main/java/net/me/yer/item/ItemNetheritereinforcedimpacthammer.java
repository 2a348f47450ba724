/*
 * Adds the netherite reinforced impact hammer: preInit, ordered by sort id 6, makes a single-stack
 * item wearing out after 2031 uses and stores it in block, null until then.
 */
package net.me.yer.item;

import net.me.yer.ElementsHammerMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsHammerMod.ModElement.Tag
public class ItemNetheritereinforcedimpacthammer extends ElementsHammerMod.ModElement {
	public static Item block;

	public ItemNetheritereinforcedimpacthammer(ElementsHammerMod instance) {
		super(instance, 6);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		block = elements.addHammer("netheritereinforcedimpacthammer", 2031);
	}
}
