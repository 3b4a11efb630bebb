// Stand-in for Minecraft/Forge, which cannot be had here: an entity with hands and active effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();

	public LivingEntity(Level level) {
		super(level);
	}

	public abstract ItemStack m_21205_();

	public abstract ItemStack m_21206_();

	/** Adds the effect, or renews it when the new one replaces the one there; true if it did. */
	public boolean m_7292_(MobEffectInstance effect) {
		if (!effect.replaces(activeEffects.get(effect.getEffect())))
			return false;
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	/** Counts each effect down one tick; one at 0 ends. */
	protected void tickEffects() {
		activeEffects.values().removeIf(effect -> !effect.tick());
	}
}
