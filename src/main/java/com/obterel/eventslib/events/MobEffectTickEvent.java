/*
 * Event object carrying an entity, one of its effect instances and how much of that effect's
 * duration is left. The server tick handler builds and posts one for each tracked effect on each
 * tick.
 */
package com.obterel.eventslib.events;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class MobEffectTickEvent extends Event {
    private final LivingEntity entity;
    private final MobEffectInstance effectInstance;
    /**
     * Percent, not a fraction: 300 of 600 ticks gives 50.0.
     */
    private final float percentageLeft;
    public MobEffectTickEvent(LivingEntity entity, MobEffectInstance effectInstance, float percentageLeft) {
        this.entity = entity;
        this.effectInstance = effectInstance;
        this.percentageLeft = percentageLeft;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public MobEffectInstance getEffectInstance() {
        return effectInstance;
    }

    public float getPercentageLeft() {
        return percentageLeft;
    }
}
