// Stand-in for Minecraft Forge 1.12.2 (the host loader): only what the mod and its example call.
package net.minecraftforge.fml.common;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Loads one mod as Forge does, and no more: constructs the @Mod class, builds the annotation data
 * from the mod's compiled classes, calls its pre-init handlers, then posts the item registry event.
 */
public class Loader {
	public static <T> T load(Class<T> modClass) throws Exception {
		T mod = modClass.getConstructor().newInstance();
		FMLPreInitializationEvent preInit = new FMLPreInitializationEvent(scan(modClass));
		for (Method method : modClass.getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class)
					&& method.getParameterTypes()[0] == FMLPreInitializationEvent.class)
				method.invoke(mod, preInit);
		}
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(ForgeRegistries.ITEMS));
		return mod;
	}

	/** Records each class annotation of every class in the mod class's package and below. */
	private static ASMDataTable scan(Class<?> modClass) throws Exception {
		Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Path> classFiles;
		try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/')))) {
			classFiles = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
		}
		ASMDataTable table = new ASMDataTable();
		for (Path file : classFiles) {
			String relative = root.relativize(file).toString();
			String className = relative.substring(0, relative.length() - ".class".length()).replace(file.getFileSystem().getSeparator(), ".");
			for (Annotation annotation : Class.forName(className, false, modClass.getClassLoader()).getDeclaredAnnotations())
				table.addASMData(annotation.annotationType().getName(), className);
		}
		return table;
	}
}
