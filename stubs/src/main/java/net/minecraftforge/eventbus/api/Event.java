// Stand-in for Minecraft/Forge, which cannot be had here: the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
