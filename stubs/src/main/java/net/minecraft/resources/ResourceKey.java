// Stand-in for Minecraft/Forge, which cannot be had here: a key, held once and compared by identity.
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
}
