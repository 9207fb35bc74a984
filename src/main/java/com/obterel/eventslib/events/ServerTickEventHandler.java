/*
 * Advances tracked mob effects at the start of each server tick. For each entity UUID in the
 * shared EffectDurationTracker map, it looks up the entity, drops expired effect entries and ticks
 * each remaining instance. It then posts a MobEffectTickEvent with the percentage of its initial
 * duration left. A second listener in the same class receives those events and prints them to
 * standard output. Entries come from the mixin on MobEffectInstance.
 */
package com.obterel.eventslib.events;

import com.obterel.eventslib.EventsLib;
import com.obterel.eventslib.util.EffectData;
import com.obterel.eventslib.util.EffectDurationTracker;

import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = EventsLib.MODID)
public class ServerTickEventHandler {
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Pre event) {
        EffectDurationTracker tracker = EffectDurationTracker.getInstance();
        // Tracked entities are looked up in the overworld only
        ServerLevel serverLevel = event.getServer().overworld();

        // The outer map is a ConcurrentHashMap, so removing an entity's key inside this loop does
        // not throw ConcurrentModificationException.
        for (Map.Entry<UUID, Map<MobEffectInstance, EffectData>> entry : tracker.getAllTrackedEffects().entrySet()) {
            UUID entityUUID = entry.getKey();
            Map<MobEffectInstance, EffectData> activeEffects = entry.getValue();

            // Entities not found in the overworld, or not living, keep their entries untouched for
            // this tick.
            LivingEntity entity = serverLevel.getEntity(entityUUID) instanceof LivingEntity livingEntity ? livingEntity : null;
            if (entity != null) {
                activeEffects.entrySet().removeIf(effectEntry -> {
                    MobEffectInstance effectInstance = effectEntry.getKey();
                    int currentDuration = effectInstance.getDuration();

                    // Returning true removes the entry; expired effects are dropped without
                    // posting an event.
                    if (currentDuration <= 0) {
                        return true;
                    }

                    effectInstance.tick(entity, () -> {});

                    EffectData effectData = effectEntry.getValue();
                    int initialDuration = effectData.getInitialDuration();

                    // Casting before dividing keeps the fraction: 300 left of 600 gives 0.5 * 100
                    // = 50.0.
                    float percentageLeft = (float) currentDuration / initialDuration * 100.0F;

                    // Post the MobEffectTickEvent for the current effect with percentage remaining
                    NeoForge.EVENT_BUS.post(new MobEffectTickEvent(entity, effectInstance, percentageLeft));

                    return false;
                });
                // Removing the UUID once it has no effects stops the outer map from keeping empty
                // inner maps.
                if (activeEffects.isEmpty()) {
                    tracker.getAllTrackedEffects().remove(entityUUID);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onMobEffectTick(MobEffectTickEvent event) {
        float percentageLeft = event.getPercentageLeft();
        String entityName = event.getEntity().getName().getString();
        String effectName = event.getEffectInstance().getEffect().value().toString();

        System.out.println("Entity: " + entityName + " is affected by: " + effectName + " with " + percentageLeft + "% duration remaining.");

        // Exact float comparison, so this prints only when the ratio lands on the value exactly,
        // e.g. 300 of 600 ticks.
        if (percentageLeft == 50.0F) {
            System.out.println("Effect on " + entityName + " is at 50% duration for effect: " + effectName);
        }

        if (percentageLeft == 20.0F) {
            System.out.println("Effect on " + entityName + " is at 20% duration for effect: " + effectName);
        }
    }
}
