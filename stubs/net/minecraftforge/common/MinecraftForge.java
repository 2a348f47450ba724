// Stand-in for Minecraft Forge 1.12.2 (the host loader): only what the mod and its example call.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
