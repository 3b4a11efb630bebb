// Stand-in for Minecraft/Forge, which cannot be had here: an entry that a DeferredRegister builds at registration.
package net.minecraftforge.registries;

public class RegistryObject<T> {
	private final String id;
	T value;

	RegistryObject(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public T get() {
		if (value == null)
			throw new IllegalStateException("Registry object not present: " + id);
		return value;
	}
}
