// Stand-in for Minecraft/Forge, which cannot be had here: the registries that Forge holds.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(new ResourceKey<>("minecraft:item"));
}
