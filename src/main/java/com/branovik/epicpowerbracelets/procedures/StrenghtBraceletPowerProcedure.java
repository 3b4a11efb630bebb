/*
 * Runs a countdown for a STRENGHT_BRACELET stack held by a player and applies an effect while the
 * countdown runs. On each END-phase player tick it re-reads timeconfig.json. It then checks the
 * m_21205_ stack and, only if that stack is not the bracelet, the m_21206_ stack. For the stack
 * that matches, it passes a short f_19600_ effect to m_7292_ and advances a state stored in that
 * stack's tag under "time" and "set": arm the timer, count down one per tick, then take the stack
 * out of the player's inventory. The config file has to exist (TimeConfigProcedure writes it), or
 * every tick stops at the read.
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
public class StrenghtBraceletPowerProcedure {
	/**
	 * Keeping only the END phase makes the work run once per player tick instead of in both the
	 * START and END phases.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers that have no event. It forwards a null event, which the private
	 * overload never reads.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * A null entity returns before any file access. The event parameter is never used.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		JsonObject mainjsonobject;
		// The path resolves to timeconfig.json in the config folder under the game directory, the
		// same file TimeConfigProcedure creates.
		File configFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "timeconfig.json");
		try {
			// A missing or unreadable file throws here. The catch below then prints the error, and
			// the effect and the countdown are both skipped for this tick.
			BufferedReader bufferedReader = new BufferedReader(new FileReader(configFile));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while((line = bufferedReader.readLine()) != null)
				jsonstringbuilder.append(line);
			bufferedReader.close();
			// Lines are joined with no separators, which JSON tolerates because newlines between
			// tokens are only whitespace.
			mainjsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// "time" counts down in ticks (config minutes * 60 * 20); once it has run out the bracelet is removed
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == EpicpowerbraceletsModItems.STRENGHT_BRACELET.get()) {
				// The effect lasts 10 ticks, with amplifier 0 and both flags false, and is only
				// passed on when m_5776_ of the entity's level is false. The countdown below does
				// not depend on this check.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 10, 0, false, false));
				// There are three states. time > 0 loses 1 per tick. time 0 with set false arms
				// the timer. time 0 with set true removes the stack. With the default 30, a stack
				// that reads 0 and false becomes 36000 on its first tick, reaches 0 after 36000
				// more ticks, and is removed on the tick after that.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") > 0) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("time",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") - 1);
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
						&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("time", 20 * mainjsonobject.get("strenght_bracelet_time").getAsDouble() * 60);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128379_("set", true);
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
						&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
					// Removal needs a Player. Any other LivingEntity passed to execute stays at
					// time 0 with set true and comes back into this branch every tick.
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
						// The predicate matches the held stack instance, so other STRENGHT_BRACELET
						// stacks in the inventory are left alone.
						_player.m_150109_().m_36022_(p -> _stktoremove == p, 1, _player.f_36095_.m_39730_());
					}
				}
			} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == EpicpowerbraceletsModItems.STRENGHT_BRACELET.get()) {
				// This branch is reached only when the m_21205_ stack is not the bracelet, so at
				// most one stack is handled per tick. The m_21206_ stack keeps its own time and
				// set values.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 10, 0, false, false));
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") > 0) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("time",
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") - 1);
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
						&& !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("time", 20 * mainjsonobject.get("strenght_bracelet_time").getAsDouble() * 60);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128379_("set", true);
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("time") == 0
						&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128471_("set")) {
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
						// Same identity-based removal as the first branch, applied here to the
						// m_21206_ stack with the count argument 1.
						_player.m_150109_().m_36022_(p -> _stktoremove == p, 1, _player.f_36095_.m_39730_());
					}
				}
			}
		} catch (IOException e) {
			// Only IOException is caught. On a read failure neither stack's tag is changed for
			// this tick.
			e.printStackTrace();
		}
	}
}
