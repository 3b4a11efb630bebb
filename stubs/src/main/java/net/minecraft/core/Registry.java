// Stand-in for Minecraft/Forge, which cannot be had here: the type a registry key names.
package net.minecraft.core;

public interface Registry<T> {
}
