// Stand-in for Minecraft/Forge, which cannot be had here: a player's main slots, one of them selected as the main hand, and the offhand slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.f_41583_));
	public int selected;

	public ItemStack getSelected() {
		return items.get(selected);
	}

	@Override
	public List<ItemStack> stacks() {
		List<ItemStack> stacks = new ArrayList<>(items);
		stacks.addAll(offhand);
		return stacks;
	}

	public int countItem(Item item) {
		return stacks().stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::getCount).sum();
	}

	/** Takes up to max matching items out of this inventory, then out of craftSlots; returns how many. */
	public int m_36022_(Predicate<ItemStack> predicate, int max, Container craftSlots) {
		List<ItemStack> stacks = stacks();
		stacks.addAll(craftSlots.stacks());
		int taken = 0;
		for (ItemStack stack : stacks) {
			while (taken < max && stack.getCount() > 0 && predicate.test(stack)) {
				stack.shrink(1);
				taken++;
			}
		}
		return taken;
	}
}
