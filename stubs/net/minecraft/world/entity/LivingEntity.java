// Stand-in for Minecraft's LivingEntity
package net.minecraft.world.entity;

import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity extends Entity {
    /**
     * Stores nothing; only calls onEffectAdded.
     */
    public void addEffect(MobEffectInstance effectInstance) {
        effectInstance.onEffectAdded(this);
    }
}
