// Stand-in for Minecraft/Forge, which cannot be had here: a registry, keeping each entry under its id (modid:name).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class IForgeRegistry<V> {
	private final ResourceKey<? extends Registry<V>> registryKey;
	private final Map<String, V> entries = new LinkedHashMap<>();

	public IForgeRegistry(ResourceKey<? extends Registry<V>> registryKey) {
		this.registryKey = registryKey;
	}

	public ResourceKey<? extends Registry<V>> getRegistryKey() {
		return registryKey;
	}

	public void register(String id, V value) {
		entries.put(id, value);
	}

	public V getValue(String id) {
		return entries.get(id);
	}

	public Set<String> getKeys() {
		return entries.keySet();
	}
}
