/*
 * Adds the gold reinforced hammer: preInit, ordered by sort id 4, makes a single-stack item
 * lasting 32 uses and stores it in block, which stays null before that.
 */
package net.me.yer.item;

import net.me.yer.ElementsHammerMod;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsHammerMod.ModElement.Tag
public class ItemGoldreinforcedhammer extends ElementsHammerMod.ModElement {
	public static Item block;

	public ItemGoldreinforcedhammer(ElementsHammerMod instance) {
		super(instance, 4);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		block = elements.addHammer("goldreinforcedhammer", 32);
	}
}
