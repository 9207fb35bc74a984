package com.obterel.eventslib.util;

/**
 * Record for one tracked effect; initialDuration is the fixed denominator for percentage left.
 */
public class EffectData {
    private final int initialDuration; // Initial duration of the effect
    private int lastKnownDuration; // Tracks the last known duration of the effect

    public EffectData(int initialDuration) {
        this.initialDuration = initialDuration;
        this.lastKnownDuration = initialDuration; // Initially, last known duration is the same as initial
    }

    public int getInitialDuration() {
        return initialDuration;
    }

    public int getLastKnownDuration() {
        return lastKnownDuration;
    }

    /**
     * The tick handler reads only initialDuration, never this field.
     */
    public void setLastKnownDuration(int lastKnownDuration) {
        this.lastKnownDuration = lastKnownDuration;
    }
}
