/*
 * Registers four bracelet item types under the "epicpowerbracelets" namespace through one deferred
 * register. Each entry supplies a fresh item instance when the item registry is built. The
 * resulting handles are read by the tab listener and by the power procedures, which compare held
 * items against them.
 */
package com.branovik.epicpowerbracelets.init;

import com.branovik.epicpowerbracelets.item.InvisibilityBraceletItem;
import com.branovik.epicpowerbracelets.item.SlowFallBraceletItem;
import com.branovik.epicpowerbracelets.item.StrenghtBraceletItem;
import com.branovik.epicpowerbracelets.item.VisionBraceletItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EpicpowerbraceletsModItems {
	/**
	 * The holders below resolve only after REGISTRY has been attached to the mod event bus and
	 * item registration has run, so calling get on them before then has no item to return.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"epicpowerbracelets");
	public static final RegistryObject<Item> VISION_BRACELET = REGISTRY.register("vision_bracelet",
			() -> new VisionBraceletItem());
	public static final RegistryObject<Item> SLOW_FALL_BRACELET = REGISTRY.register("slow_fall_bracelet",
			() -> new SlowFallBraceletItem());
	public static final RegistryObject<Item> STRENGHT_BRACELET = REGISTRY.register("strenght_bracelet",
			() -> new StrenghtBraceletItem());
	public static final RegistryObject<Item> INVISIBILITY_BRACELET = REGISTRY.register("invisibility_bracelet",
			() -> new InvisibilityBraceletItem());
}
