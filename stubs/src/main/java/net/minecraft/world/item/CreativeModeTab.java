// Stand-in for Minecraft/Forge, which cannot be had here: a creative inventory tab.
package net.minecraft.world.item;

public class CreativeModeTab {
}
