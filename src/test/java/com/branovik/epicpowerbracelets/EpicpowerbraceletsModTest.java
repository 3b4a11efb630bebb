/*
 * Loads the mod once through StandInLauncher into a temporary game directory, then checks it two
 * ways: by posting mod-bus events, and by ticking players whose inventory slots the tests fill
 * directly. The checks read active effects, stack counts and each stack's "time" and "set" tag
 * values. The game directory, the config file and the mod bus are shared by all tests, so a test
 * that deletes the config relies on the next shortTimers to write it back.
 */
package com.branovik.epicpowerbracelets;

import static com.branovik.epicpowerbracelets.init.EpicpowerbraceletsModItems.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import com.branovik.epicpowerbracelets.item.*;
import com.branovik.epicpowerbracelets.procedures.VisionBraceletPowerProcedure;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/** Loads the mod once as the host does, then ticks players through the stand-in. */
class EpicpowerbraceletsModTest {
	/**
	 * Static, so JUnit makes one directory for the whole class, and the loaded mod and every test
	 * share it.
	 */
	@TempDir
	static Path gameDir;
	/**
	 * Set only after load, whose common setup has already written the default file at this path.
	 */
	static Path config;
	/**
	 * The same singleton bus the launcher and the mod's constructor used, so events posted here
	 * reach the mod's listeners.
	 */
	static final IEventBus MOD_BUS = FMLJavaModLoadingContext.get().getModEventBus();

	@BeforeAll
	static void load() throws Exception {
		// This must run before any test: it constructs the mod, posts registration and common
		// setup, and fills the item registry.
		StandInLauncher.load(gameDir);
		config = gameDir.resolve("config/timeconfig.json");
	}

	/**
	 * Runs before every test, so tests start from the same short timers, including after a test
	 * that deleted or replaced the file.
	 */
	@BeforeEach
	void shortTimers() throws Exception {
		// 0.05 minutes is 60 ticks
		Files.writeString(config, "{\"vision_bracelet_time\": 0.05, \"slow_fall_bracelet_time\": 0.05,"
				+ " \"strenght_bracelet_time\": 0.05, \"invisibility_bracelet_time\": 0.05}");
	}

	/**
	 * Puts a new one-item stack straight into the inventory's own list and returns that same
	 * object, so later count and tag reads show what the mod did to it.
	 */
	static ItemStack put(List<ItemStack> slots, int slot, RegistryObject<Item> bracelet) {
		ItemStack stack = new ItemStack(bracelet.get(), 1);
		slots.set(slot, stack);
		return stack;
	}

	static void tick(Player player, int ticks) {
		for (int tick = 0; tick < ticks; tick++)
			player.tick();
	}

	/**
	 * Effect kinds in the order they were first added.
	 */
	static List<MobEffect> effects(Player player) {
		return player.getActiveEffects().stream().map(MobEffectInstance::getEffect).toList();
	}

	/**
	 * m_41784_ creates an empty tag when there is none, and an unset key reads as 0.
	 */
	static double time(ItemStack stack) {
		return stack.m_41784_().m_128459_("time");
	}

	/**
	 * Proves the mod left both alone: no effects, no timer and no set flag.
	 */
	static void assertUntouched(Player player, ItemStack stack) {
		assertEquals(List.of(), effects(player));
		assertEquals(0, time(stack));
		assertFalse(stack.m_41784_().m_128471_("set"));
	}

	@Test
	void registersTheFourBraceletsUnderTheirIds() {
		// Each entry holds the id, the RegistryObject and the expected item class.
		List<List<Object>> bracelets = List.of(List.of("vision_bracelet", VISION_BRACELET, VisionBraceletItem.class),
				List.of("slow_fall_bracelet", SLOW_FALL_BRACELET, SlowFallBraceletItem.class),
				List.of("strenght_bracelet", STRENGHT_BRACELET, StrenghtBraceletItem.class),
				List.of("invisibility_bracelet", INVISIBILITY_BRACELET, InvisibilityBraceletItem.class));
		for (List<Object> bracelet : bracelets) {
			Item item = ForgeRegistries.ITEMS.getValue("epicpowerbracelets:" + bracelet.get(0));
			assertInstanceOf((Class<?>) bracelet.get(2), item);
			assertSame(item, ((RegistryObject<?>) bracelet.get(1)).get());
			// A bracelet must not stack.
			assertEquals(1, item.maxStackSize);
		}
	}

	@Test
	void onlyTheToolsTabListsTheBraceletsInOrder() {
		BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
		// A tab the mod does not target; it goes to the same listeners but must get no bracelets.
		BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(new ResourceKey<>("minecraft:combat"));
		MOD_BUS.post(tools);
		MOD_BUS.post(combat);
		assertEquals(List.of(VISION_BRACELET.get(), SLOW_FALL_BRACELET.get(), STRENGHT_BRACELET.get(), INVISIBILITY_BRACELET.get()),
				tools.getEntries());
		assertEquals(List.of(), combat.getEntries());
	}

	@Test
	void commonSetupWritesTheDefaultConfigOnlyWhenMissing() throws Exception {
		// The file holds the short timers from shortTimers, so setup must leave it unchanged.
		String existing = Files.readString(config);
		MOD_BUS.post(new FMLCommonSetupEvent());
		assertEquals(existing, Files.readString(config));
		Files.delete(config);
		MOD_BUS.post(new FMLCommonSetupEvent());
		// Once the file is missing, setup writes a default of 30 for each bracelet, in exactly
		// this layout and with no trailing newline.
		assertEquals("""
				{
				  "vision_bracelet_time": 30,
				  "slow_fall_bracelet_time": 30,
				  "strenght_bracelet_time": 30,
				  "invisibility_bracelet_time": 30
				}""", Files.readString(config));
	}

	static Stream<Arguments> powers() {
		// f_19611_ is night_vision, f_19591_ slow_falling, f_19600_ strength and f_19609_
		// invisibility.
		return Stream.of(arguments(VISION_BRACELET, MobEffects.f_19611_), arguments(SLOW_FALL_BRACELET, MobEffects.f_19591_),
				arguments(STRENGHT_BRACELET, MobEffects.f_19600_), arguments(INVISIBILITY_BRACELET, MobEffects.f_19609_));
	}

	@ParameterizedTest
	@MethodSource("powers")
	void aHeldBraceletGivesItsEffectUntilItsTimerRunsOut(RegistryObject<Item> bracelet, MobEffect effect) {
		// false makes the level server-side, where the powers apply.
		Player player = new Player(new Level(false));
		// Slot 0 comes before the selected slot 1 in inventory order, so this spare shows that the
		// held stack itself is the one used up and that an unselected copy never counts down.
		ItemStack spare = put(player.m_150109_().items, 0, bracelet);
		player.m_150109_().selected = 1;
		ItemStack stack = put(player.m_150109_().items, player.m_150109_().selected, bracelet);
		tick(player, 1);
		assertEquals(List.of(effect), effects(player));
		// The first END phase sets the timer to minutes times 1200 ticks: 0.05 * 1200 = 60.
		assertEquals(0.05 * 1200, time(stack));
		tick(player, 1);
		assertEquals(59, time(stack));
		// Ticks 3 to 61 take the timer from 59 to 0 while both bracelets remain.
		tick(player, 59);
		assertEquals(2, player.m_150109_().countItem(bracelet.get()));
		// Tick 62 finds the timer spent and removes the held bracelet.
		tick(player, 1);
		assertEquals(0, stack.getCount());
		// After ten more ticks the effect has ended and the spare is as it was.
		tick(player, 10);
		assertEquals(1, spare.getCount());
		assertUntouched(player, spare);
	}

	@Test
	void theOffhandCountsOnlyWhenTheMainHandHoldsNoSuchBracelet() {
		Player player = new Player(new Level(false));
		// selected is 0 and slot 0 is empty, so only the offhand holds a bracelet.
		ItemStack offhand = put(player.m_150109_().offhand, 0, VISION_BRACELET);
		tick(player, 1);
		assertEquals(List.of(MobEffects.f_19611_), effects(player));
		assertEquals(60, time(offhand));
		// Once the main hand holds the same bracelet it takes over: its timer goes 60 then 59,
		// while the offhand's stays at 60.
		ItemStack mainHand = put(player.m_150109_().items, player.m_150109_().selected, VISION_BRACELET);
		tick(player, 2);
		assertEquals(59, time(mainHand));
		assertEquals(60, time(offhand));
		Player spare = new Player(new Level(false));
		// Slot 9 lies outside both hands; after 62 ticks the offhand copy is used up, as in the
		// held case, and this one must remain.
		ItemStack fresh = put(spare.m_150109_().items, 9, STRENGHT_BRACELET);
		ItemStack expiring = put(spare.m_150109_().offhand, 0, STRENGHT_BRACELET);
		tick(spare, 62);
		assertEquals(0, expiring.getCount());
		assertEquals(1, fresh.getCount());
	}

	@Test
	void nothingHappensOnStartTicksOnTheClientOrOutOfTheHands() {
		Player starting = new Player(new Level(false));
		ItemStack held = put(starting.m_150109_().items, starting.m_150109_().selected, VISION_BRACELET);
		// Posts only START, without the END that tick sends.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, starting));
		assertUntouched(starting, held);
		// A client-side level must get no effect.
		Player client = new Player(new Level(true));
		put(client.m_150109_().items, client.m_150109_().selected, VISION_BRACELET);
		tick(client, 1);
		assertEquals(List.of(), effects(client));
		Player carrying = new Player(new Level(false));
		ItemStack carried = put(carrying.m_150109_().items, 9, VISION_BRACELET);
		tick(carrying, 1);
		assertUntouched(carrying, carried);
	}

	@Test
	void withoutTheConfigOrAnEntityATickDoesNothing() throws Exception {
		// shortTimers writes the file again before the next test.
		Files.delete(config);
		Player player = new Player(new Level(false));
		ItemStack held = put(player.m_150109_().items, player.m_150109_().selected, VISION_BRACELET);
		assertDoesNotThrow(() -> tick(player, 1));
		assertUntouched(player, held);
		// The procedure must also accept a null entity.
		assertDoesNotThrow(() -> VisionBraceletPowerProcedure.execute(null));
	}
}
