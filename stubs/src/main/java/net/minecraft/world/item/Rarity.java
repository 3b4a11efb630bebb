// Stand-in for Minecraft/Forge, which cannot be had here: an item's rarity.
package net.minecraft.world.item;

public enum Rarity {
	COMMON
}
