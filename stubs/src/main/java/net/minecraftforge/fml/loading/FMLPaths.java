// Stand-in for Minecraft/Forge, which cannot be had here: the host's directories.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;

	private Path path;

	public Path get() {
		return path;
	}

	public void set(Path path) {
		this.path = path;
	}
}
