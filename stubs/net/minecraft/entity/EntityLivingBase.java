// Stand-in for Minecraft 1.12.2 (the host game): only what the mod and its example call.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
}
