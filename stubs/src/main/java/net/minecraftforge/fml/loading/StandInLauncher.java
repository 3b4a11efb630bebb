// Stand-in for Minecraft/Forge, which cannot be had here: the host's part. It loads each mod on the
// class path as Forge would, then gives a server-side player an item and ticks that player.
package net.minecraftforge.fml.loading;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class StandInLauncher {
	/**
	 * Loads every mod that a META-INF/mods.toml on the class path declares, with gameDir as the game
	 * directory: constructs its @Mod class, joins its @Mod.EventBusSubscriber classes to their bus,
	 * posts registration, common setup and the Tools & Utilities tab's contents on the mod bus, and
	 * prints that tab's items.
	 */
	public static void load(Path gameDir) throws Exception {
		FMLPaths.GAMEDIR.set(gameDir);
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			// Mod ids are found with a regular expression over the file text rather than a TOML
			// parser, so a modId written any other way is missed.
			Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(modsToml.openStream().readAllBytes()));
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
				}
			}
			while (modId.find()) {
				for (Class<?> modClass : classes) {
					Mod mod = modClass.getAnnotation(Mod.class);
					if (mod != null && mod.value().equals(modId.group(1)))
						modClass.getDeclaredConstructor().newInstance();
				}
			}
			for (Class<?> subscriber : classes) {
				Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
				if (annotation != null)
					(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
			}
		}
		// Only the item and creative-tab registries get a RegisterEvent, whereas Forge posts one
		// for every registry.
		modBus.post(new RegisterEvent(ForgeRegistries.ITEMS.getRegistryKey()));
		modBus.post(new RegisterEvent(Registries.f_279569_));
		modBus.post(new FMLCommonSetupEvent());
		BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
		modBus.post(tools);
		System.out.println("Tools & Utilities: " + tools.getEntries().stream().map(StandInLauncher::idOf).toList());
	}

	private static String idOf(Item item) {
		return ForgeRegistries.ITEMS.getKeys().stream().filter(id -> ForgeRegistries.ITEMS.getValue(id) == item).findFirst().orElse("?");
	}

	/** Arguments: [item id] [mainhand|offhand|inventory] [ticks]; the game directory is run/. */
	public static void main(String[] args) throws Exception {
		Path gameDir = Files.createDirectories(Path.of("run"));
		load(gameDir);
		if (args.length < 3)
			return;
		String id = ForgeRegistries.ITEMS.getKeys().stream().filter(key -> key.equals(args[0]) || key.endsWith(":" + args[0]))
				.findFirst().orElse(null);
		if (id == null) {
			System.err.println("Unknown item " + args[0] + "; known: " + ForgeRegistries.ITEMS.getKeys());
			System.exit(1);
		}
		Item item = ForgeRegistries.ITEMS.getValue(id);
		Player player = new Player(new Level(false));
		Inventory inventory = player.m_150109_();
		ItemStack stack = new ItemStack(item, 1);
		switch (args[1]) {
			case "mainhand" -> inventory.items.set(inventory.selected, stack);
			case "offhand" -> inventory.offhand.set(0, stack);
			case "inventory" -> inventory.items.set(9, stack);
			default -> {
				System.err.println("Place must be mainhand, offhand or inventory: " + args[1]);
				System.exit(1);
			}
		}
		for (int tick = 1; tick <= Integer.parseInt(args[2]); tick++) {
			player.tick();
			System.out.printf("tick %d: effects %s, time %s, set %s, %s left: %d%n", tick, player.getActiveEffects(),
					stack.m_41784_().m_128459_("time"), stack.m_41784_().m_128471_("set"), id, inventory.countItem(item));
		}
	}
}
