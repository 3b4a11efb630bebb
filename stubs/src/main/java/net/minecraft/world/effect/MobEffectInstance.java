// Stand-in for Minecraft/Forge, which cannot be had here: an effect on an entity, with the ticks it has left.
package net.minecraft.world.effect;

public class MobEffectInstance {
	final MobEffect effect;
	final int amplifier;
	int duration;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public MobEffect getEffect() {
		return effect;
	}

	/** Takes a tick off; false once the effect has ended. */
	public boolean tick() {
		return --duration > 0;
	}

	/** Takes the other's place when it is stronger, or as strong and longer. */
	public boolean replaces(MobEffectInstance other) {
		return other == null || amplifier > other.amplifier || amplifier == other.amplifier && duration > other.duration;
	}

	@Override
	public String toString() {
		return effect + " " + duration;
	}
}
