/*
 * Keeps a short mob effect (MobEffects.f_19609_) running on an entity that carries the
 * invisibility bracelet, and gives each bracelet stack a limited lifetime. On every END-phase
 * player tick, execute reads timeconfig.json and checks the stack from m_21205_. Only if that
 * stack is not the bracelet does it check the stack from m_21206_. The countdown is stored in two
 * tag keys on the stack itself, "time" and "set", so it travels with that stack, and the stack is
 * removed from a player's inventory once the time runs out.
 */
package com.branovik.epicpowerbracelets.procedures;

import com.branovik.epicpowerbracelets.init.EpicpowerbraceletsModItems;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber
public class InvisibilityBraceletPowerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and the END phase; filtering on END runs the
		// logic once per tick, so "time" drops by exactly one each tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry for callers that have no event; it follows the same path as the tick handler.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		JsonObject mainjsonobject;
		// The config is read on every call, before any held-item check, so the file is opened each
		// tick even when no bracelet is held; a missing or unreadable file ends the call in the
		// catch block with no effect applied.
		File configFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "timeconfig.json");
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configFile));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			mainjsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// Only one stack is handled per tick: when this one is the bracelet, the else-if for
			// the m_21206_ stack is never reached, so a second bracelet there neither grants the
			// effect nor counts down.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_41720_() == EpicpowerbraceletsModItems.INVISIBILITY_BRACELET.get()) {
				// The effect lasts 10 ticks with amplifier 0 and both booleans false; reapplying
				// it every tick keeps it going while the bracelet is carried, and it lapses about
				// 10 ticks after the bracelet leaves that slot. It is added only when m_5776_ on
				// the entity's level returns false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 10, 0, false, false));
				// While "time" is above 0 it drops by 1 per tick; the else branch deals with a
				// value of 0. A negative value matches neither inner branch, so the stack is then
				// left untouched.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128459_("time") > 0) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128347_("time", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") - 1);
				} else {
					// Time at 0 with "set" still false means the lifetime was never loaded: it
					// becomes 20 * invisibility_bracelet_time * 60, so a value of 5 gives 6000,
					// which is five minutes at 20 ticks per second. Setting "set" makes the next 0
					// mean expiry; a configured 0 therefore removes the stack on the following
					// tick.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
							&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
								.m_128347_("time", 20 * (mainjsonobject.get("invisibility_bracelet_time").getAsDouble()) * 60);
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("set", true);
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
							&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
						// Removal needs a Player's inventory; a non-player entity passed to
						// execute(Entity) reaches this point and keeps its stack.
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
							// The predicate matches the held stack instance, not other stacks of its item.
							_player.m_150109_().m_36022_(p -> _stktoremove == p, 1, _player.f_36095_.m_39730_());
						}
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
					.m_41720_() == EpicpowerbraceletsModItems.INVISIBILITY_BRACELET.get()) {
				// Same handling for the m_21206_ stack, reached only when the m_21205_ stack is
				// not the bracelet.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 10, 0, false, false));
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") > 0) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("time",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") - 1);
				} else {
					// Same load-then-expire rule, reading the same invisibility_bracelet_time key.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
							&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("time",
								20 * (mainjsonobject.get("invisibility_bracelet_time").getAsDouble()) * 60);
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("set", true);
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
							&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
							// The identity predicate means another invisibility bracelet elsewhere
							// in the inventory, with its own counter, is not taken.
							_player.m_150109_().m_36022_(p -> _stktoremove == p, 1, _player.f_36095_.m_39730_());
						}
					}
				}
			}
		} catch (IOException e) {
			// Only IOException is caught; the trace is printed and the tick passes without
			// applying the effect or touching the counter.
			e.printStackTrace();
		}
	}
}
