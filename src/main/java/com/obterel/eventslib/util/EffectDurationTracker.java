/*
 * Process-wide singleton holding, per entity UUID, a map from effect instance to its EffectData.
 * The mixin adds entries, and the server tick handler iterates, prunes and removes them through
 * the live map from getAllTrackedEffects. Both map levels are ConcurrentHashMaps.
 */
package com.obterel.eventslib.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.effect.MobEffectInstance;

public class EffectDurationTracker {
    private static final EffectDurationTracker INSTANCE = new EffectDurationTracker();

    private final Map<UUID, Map<MobEffectInstance, EffectData>> effectDurations = new ConcurrentHashMap<>();

    private EffectDurationTracker() {}

    public static EffectDurationTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any entry for an equal instance key, restarting its initial duration.
     */
    public void addOrUpdateEffect(UUID entityUUID, MobEffectInstance effectInstance, int initialDuration) {
        effectDurations
                .computeIfAbsent(entityUUID, k -> new ConcurrentHashMap<>())
                .put(effectInstance, new EffectData(initialDuration));
    }

    public EffectData getEffectData(UUID entityUUID, MobEffectInstance effectInstance) {
        // A missing UUID falls back to an empty map, so the result is null rather than an
        // exception.
        return effectDurations.getOrDefault(entityUUID, new HashMap<>()).get(effectInstance);
    }

    // Removes an effect from tracking
    public void removeEffect(UUID entityUUID, MobEffectInstance effectInstance) {
        Map<MobEffectInstance, EffectData> entityEffects = effectDurations.get(entityUUID);
        if (entityEffects != null) {
            entityEffects.remove(effectInstance);
            if (entityEffects.isEmpty()) {
                effectDurations.remove(entityUUID);
            }
        }
    }

    /**
     * Returns the internal map itself, so callers' removals change the tracker's state.
     */
    public Map<UUID, Map<MobEffectInstance, EffectData>> getAllTrackedEffects() {
        return effectDurations;
    }

    public boolean hasEffects(UUID entityUUID) {
        return effectDurations.containsKey(entityUUID) && !effectDurations.get(entityUUID).isEmpty();
    }
}
