/*
 * Plain item subclass whose properties set m_41487_(1) and COMMON rarity;
 * InvisibilityBraceletPowerProcedure looks for it every tick.
 */
package com.branovik.epicpowerbracelets.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class InvisibilityBraceletItem extends Item {
	public InvisibilityBraceletItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
