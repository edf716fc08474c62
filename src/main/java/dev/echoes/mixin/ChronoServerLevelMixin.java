package dev.echoes.mixin;

import dev.echoes.ChronoBeaconManager;

import net.minecraft.class_1297;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3611;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercept level.tickNonPassenger (entity ticks) at the HEAD,
 * cancel if we're in a slow zone and it's not our turn to tick.
 */
@Mixin(class_3218.class)
public abstract class ChronoServerLevelMixin {

    @Inject(method = "tickNonPassenger", at = @At("HEAD"), cancellable = true)
    private void echoes$slowEntity(class_1297 entity, CallbackInfo ci) {
        if (ChronoBeaconManager.shouldSkipEntityTick(entity)) {
            // Cancelling here returns early, so the TAIL injector below does not run for this call
            // and no bonus ticks are added.
            ci.cancel();
        }
    }

    /**
     * Also add extra ticks for accelerated zones.
     * We inject at TAIL and run additional entity.tick() calls.
     */
    @Inject(method = "tickNonPassenger", at = @At("TAIL"))
    private void echoes$accelerateEntity(class_1297 entity, CallbackInfo ci) {
        // Values of 1 or less run no bonus ticks; a multiplier of 3 gives 2 bonus ticks.
        int multiplier = ChronoBeaconManager.getEntityTimeMultiplier(entity);
        // multiplier of 2 = 1 normal + 1 bonus tick = 2 total
        for (int i = 1; i < multiplier; i++) {
            // Bonus ticks stop at the first check where method_31481 returns true.
            if (!entity.method_31481()) {
                entity.method_5773();
            } else {
                break;
            }
        }
    }

    @Inject(method = "tickBlock", at = @At("HEAD"), cancellable = true)
    private void echoes$slowBlock(class_2338 pos, class_2248 block, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not statically a class_3218.
        if (ChronoBeaconManager.shouldSkipBlockTick((class_3218)(Object)this, pos)) {
            ci.cancel();
        }
    }

    @Inject(method = "tickFluid", at = @At("HEAD"), cancellable = true)
    private void echoes$slowFluid(class_2338 pos, class_3611 fluid, CallbackInfo ci) {
        // Fluids use the same position check as blocks.
        if (ChronoBeaconManager.shouldSkipBlockTick((class_3218)(Object)this, pos)) {
            ci.cancel();
        }
    }
}
