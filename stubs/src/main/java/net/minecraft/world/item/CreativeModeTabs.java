// Stand-in for Minecraft/Forge, which cannot be had here: the keys of the vanilla creative tabs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
	/** Tools & Utilities. */
	public static final ResourceKey<CreativeModeTab> f_256869_ = new ResourceKey<>("minecraft:tools_and_utilities");
}
