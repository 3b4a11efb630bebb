// Stand-in for Minecraft/Forge, which cannot be had here: the crafting grid's slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer implements Container {
	private final List<ItemStack> stacks;

	public CraftingContainer(int size) {
		stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
	}

	@Override
	public List<ItemStack> stacks() {
		return stacks;
	}
}
