// Stand-in for Minecraft/Forge, which cannot be had here: the status effects that the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19591_ = new MobEffect("slow_falling");
	public static final MobEffect f_19600_ = new MobEffect("strength");
	public static final MobEffect f_19609_ = new MobEffect("invisibility");
	public static final MobEffect f_19611_ = new MobEffect("night_vision");
}
