// Stand-in for Minecraft/Forge, which cannot be had here: slots that hold item stacks.
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface Container {
	List<ItemStack> stacks();
}
