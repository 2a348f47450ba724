package net.me.yer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Holds the mod's elements: every class tagged with ModElement.Tag, created at pre-init and kept in
 * sort-id order, and the hammers they make.
 */
public class ElementsHammerMod {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Item> items = new ArrayList<>();

	/**
	 * Creates every tagged element named in the loader's annotation data through its
	 * (ElementsHammerMod) constructor, then calls their preInit in sort-id order.
	 */
	public void preInit(FMLPreInitializationEvent event) throws ReflectiveOperationException {
		for (ASMDataTable.ASMData data : event.getAsmData().getAll(ModElement.Tag.class.getName())) {
			Class<?> elementClass = Class.forName(data.getClassName());
			elements.add((ModElement) elementClass.getConstructor(ElementsHammerMod.class).newInstance(this));
		}
		elements.sort(Comparator.comparingInt(element -> element.sortid));
		for (ModElement element : elements)
			element.preInit(event);
	}

	/**
	 * Makes a hammer: one item a stack, worn out after the given durability, named hammer:name. It
	 * is registered with the others when the item registry opens.
	 */
	public Item addHammer(String name, int durability) {
		Item hammer = new Item().func_77625_d(1).func_77656_e(durability).setRegistryName(HammerMod.MODID, name);
		items.add(hammer);
		return hammer;
	}

	public static class ModElement {
		/** Marks a class that the mod creates as one of its elements at pre-init. */
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final ElementsHammerMod elements;
		protected final int sortid;

		public ModElement(ElementsHammerMod elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void preInit(FMLPreInitializationEvent event) {
		}
	}
}
