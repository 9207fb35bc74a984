/*
 * Injects at the start of MobEffectInstance.onEffectAdded so each effect added to a living entity
 * is recorded in the shared tracker. The duration at that moment is stored as the initial
 * duration.
 */
package com.obterel.eventslib.mixins;

import com.obterel.eventslib.util.EffectDurationTracker;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({MobEffectInstance.class})
public class MobEffectInstanceMixin {

    @Inject(method = "onEffectAdded", at = {@At("HEAD")})
    public void onEffectAdded(LivingEntity pLivingEntity, CallbackInfo ci) {
        // The double cast lets the mixin refer to itself as the target type.
        MobEffectInstance effectInstance = (MobEffectInstance) (Object) this;
        int initialDuration = effectInstance.getDuration();

        EffectDurationTracker.getInstance().addOrUpdateEffect(pLivingEntity.getUUID(), effectInstance, initialDuration);
    }

}
