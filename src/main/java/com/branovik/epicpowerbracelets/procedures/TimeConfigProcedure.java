/*
 * Writes a default timeconfig.json into the config folder under the game directory during common
 * setup, setting the vision, slow_fall, strenght and invisibility bracelet times to 30 each. An
 * existing file is never overwritten, so edited values survive restarts, and the tick procedures
 * read whatever the file currently holds.
 */
package com.branovik.epicpowerbracelets.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * FMLCommonSetupEvent is posted on the mod event bus, so this subscriber has to register on that
 * bus rather than the default one.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TimeConfigProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonObject mainjsonobject = new JsonObject();
		File configFile = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "timeconfig.json");
		// write the default config only when none exists yet
		if (!configFile.exists()) {
			try {
				// mkdirs creates the config folder on a first launch. If createNewFile fails, the
				// error is printed and the write below is still attempted.
				configFile.getParentFile().mkdirs();
				configFile.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
			// Each value is in minutes. The tick procedures multiply it by 60 * 20, so 30 becomes
			// 36000 ticks.
			mainjsonobject.addProperty("vision_bracelet_time", 30);
			mainjsonobject.addProperty("slow_fall_bracelet_time", 30);
			mainjsonobject.addProperty("strenght_bracelet_time", 30);
			mainjsonobject.addProperty("invisibility_bracelet_time", 30);
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			try {
				FileWriter fileWriter = new FileWriter(configFile);
				fileWriter.write(gson.toJson(mainjsonobject));
				fileWriter.close();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}
}
