/*
 * Constructed by the host for mod id epicpowerbracelets, it hands the mod event bus to the item
 * and creative-tab registries, so their entries get created when the host later posts registration
 * on that bus.
 */
package com.branovik.epicpowerbracelets;

import com.branovik.epicpowerbracelets.init.EpicpowerbraceletsModItems;
import com.branovik.epicpowerbracelets.init.EpicpowerbraceletsModTabs;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("epicpowerbracelets")
public class EpicpowerbraceletsMod {
	public EpicpowerbraceletsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		EpicpowerbraceletsModItems.REGISTRY.register(bus);
		EpicpowerbraceletsModTabs.REGISTRY.register(bus);
	}
}
