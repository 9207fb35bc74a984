/*
 * Single-method callback interface taking a living entity and an int.
 */
package com.obterel.eventslib.effect;

import net.minecraft.world.entity.LivingEntity;

public interface IMobEffectEndCallback {
    void onEffectRemoved(LivingEntity entity, int effectD);
}
