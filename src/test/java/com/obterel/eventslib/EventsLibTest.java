/*
 * Checks the effect tracker and tick events against the stub server: one test adds and removes a
 * single effect, the other loads the mod, ticks the server six times and checks the posted
 * percentages, that expired effects leave the tracker, and the line printed to standard output.
 */
package com.obterel.eventslib;

import static org.junit.Assert.*;

import com.obterel.eventslib.events.MobEffectTickEvent;
import com.obterel.eventslib.util.EffectDurationTracker;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.Test;

public class EventsLibTest {
    /**
     * A singleton shared by both tests; they stay apart only because each test gets a new entity
     * with its own random UUID.
     */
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

    @Test
    public void serverTicksPostAndLogTheEffectsOfOverworldEntities() {
        ModLoader.loadMods();
        List<Float> percentages = new ArrayList<>();
        NeoForge.EVENT_BUS.addListener(MobEffectTickEvent.class, event -> {
            percentages.add(event.getPercentageLeft());
            entity.addEffect(new MobEffectInstance(() -> effect, 0));
        });
        MinecraftServer server = new MinecraftServer();
        server.overworld().addFreshEntity(entity);
        entity.addEffect(new MobEffectInstance(() -> effect, 4));
        entity.addEffect(new MobEffectInstance(() -> effect, 4));
        // Never added to the overworld, so its effect must add nothing to the expected
        // percentages.
        new LivingEntity().addEffect(new MobEffectInstance(() -> effect, 4));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        for (int tick = 0; tick < 6; tick++) {
            server.tickServer();
        }
        // Two events per tick, one for each four-tick effect, dropping by a quarter each tick; the
        // last two ticks post none.
        assertEquals(List.of(100F, 100F, 75F, 75F, 50F, 50F, 25F, 25F), percentages);
        assertFalse(tracker.getAllTrackedEffects().containsKey(entity.getUUID()));
        // Reads what was printed to the swapped System.out during the ticks.
        assertTrue(out.toString().contains("Effect on LivingEntity is at 50% duration for effect: " + effect));
    }
}
