/*
 * Listens on the mod event bus for the creative-tab contents event and adds the four bracelets
 * registered in EpicpowerbraceletsModItems to one existing tab. The event is fired after item
 * registration, so the get calls on the registry objects find their items.
 */
package com.branovik.epicpowerbracelets.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EpicpowerbraceletsModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister
			.create(Registries.f_279569_, "epicpowerbracelets");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once for each tab, so comparing the key against
		// CreativeModeTabs.f_256869_ limits the additions to that single tab; the items appear in
		// the order of the four calls below.
		if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(EpicpowerbraceletsModItems.VISION_BRACELET.get());
			tabData.m_246326_(EpicpowerbraceletsModItems.SLOW_FALL_BRACELET.get());
			tabData.m_246326_(EpicpowerbraceletsModItems.STRENGHT_BRACELET.get());
			tabData.m_246326_(EpicpowerbraceletsModItems.INVISIBILITY_BRACELET.get());
		}
	}
}
