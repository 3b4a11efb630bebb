// Stand-in for Minecraft/Forge, which cannot be had here: an item and the properties it is built with.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
	public final int maxStackSize;

	public Item(Properties properties) {
		maxStackSize = properties.maxStackSize;
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	public static class Properties {
		private int maxStackSize = 64;

		public Properties m_41487_(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		/** Rarity only colours the item's name on screen, which this stand-in has not. */
		public Properties m_41497_(Rarity rarity) {
			return this;
		}
	}
}
