package com.obterel.eventslib;

import static org.junit.Assert.*;

import com.obterel.eventslib.util.EffectDurationTracker;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.junit.Test;

public class EventsLibTest {
    private final EffectDurationTracker tracker = EffectDurationTracker.getInstance();
    private final LivingEntity entity = new LivingEntity();
    private final MobEffect effect = new MobEffect();

    @Test
    public void addedEffectIsTrackedWithItsInitialDuration() {
        MobEffectInstance effectInstance = new MobEffectInstance(() -> effect, 30);
        entity.addEffect(effectInstance);
        assertEquals(30, tracker.getEffectData(entity.getUUID(), effectInstance).getInitialDuration());
        tracker.removeEffect(entity.getUUID(), effectInstance);
        assertFalse(tracker.hasEffects(entity.getUUID()));
    }
}
