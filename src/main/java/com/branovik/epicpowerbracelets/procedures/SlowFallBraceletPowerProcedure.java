/*
 * Keeps a short mob effect (MobEffects.f_19591_) active on an entity carrying the slow fall
 * bracelet, and limits how long each bracelet stack lasts. Each END-phase player tick runs
 * execute, which loads timeconfig.json and then checks the stack from m_21205_, falling back to
 * the stack from m_21206_ only when the first is not the bracelet. The stack's own tag keys "time"
 * and "set" hold the countdown, and a player loses the stack when it expires.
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
public class SlowFallBraceletPowerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Without the END filter the handler would also run in the START phase, counting "time"
		// down twice per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Overload for callers without an event; it reaches the same logic as the tick handler.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// A null entity returns before the config file is touched.
		if (entity == null)
			return;
		JsonObject mainjsonobject;
		// The file is opened and parsed on every call, whether or not a bracelet is held; if it is
		// absent, the reader throws, the catch block prints the trace, and nothing else happens
		// that tick.
		File configFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "timeconfig.json");
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configFile));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// Lines are joined with no separator before Gson parses the whole text as one JSON
			// object.
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			mainjsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// The m_21205_ stack takes priority; a bracelet in the m_21206_ stack is ignored for
			// as long as this check matches.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
					.m_41720_() == EpicpowerbraceletsModItems.SLOW_FALL_BRACELET.get()) {
				// The 10-tick effect, with amplifier 0 and both flags false, is renewed every
				// tick, so it stays on while the bracelet is carried and ends about 10 ticks
				// later; it is skipped when the level's m_5776_ returns true.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 10, 0, false, false));
				// A positive "time" counts down by one per tick; zero goes to the else branch, and
				// a negative value falls through both inner checks and leaves the stack alone.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128459_("time") > 0) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128347_("time", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") - 1);
				} else {
					// The first zero, with "set" false, loads 20 * slow_fall_bracelet_time * 60
					// ticks, so 2 becomes 2400, two minutes at 20 ticks per second; marking "set"
					// turns the next zero into expiry.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
							&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
								.m_128347_("time", 20 * (mainjsonobject.get("slow_fall_bracelet_time").getAsDouble()) * 60);
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("set", true);
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
							&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
						// Only a Player is stripped of the stack; any other entity given to
						// execute(Entity) keeps it at zero.
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
							// Matching is by the held stack instance, not by item.
							_player.m_150109_().m_36022_(p -> _stktoremove == p, 1, _player.f_36095_.m_39730_());
						}
					}
				}
			}
			else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == EpicpowerbraceletsModItems.SLOW_FALL_BRACELET.get()) {
				// Same effect and countdown for the m_21206_ stack, used only when the m_21205_
				// stack is not this bracelet.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 10, 0, false, false));
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") > 0) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("time",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") - 1);
				} else {
					// Same load-once rule with the slow_fall_bracelet_time key; a configured 0
					// stores 0 and the stack goes on the next tick.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
							&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("time",
								20 * (mainjsonobject.get("slow_fall_bracelet_time").getAsDouble()) * 60);
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("set", true);
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
							&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
							// The predicate compares by identity, so other slow fall bracelets in
							// the inventory keep their own counters and stay.
							_player.m_150109_().m_36022_(p -> _stktoremove == p, 1, _player.f_36095_.m_39730_());
						}
					}
				}
			}
		} catch (IOException e) {
			// Only IOException is handled, by printing the trace; the effect and counter are left
			// as they were for that tick.
			e.printStackTrace();
		}
	}
}
