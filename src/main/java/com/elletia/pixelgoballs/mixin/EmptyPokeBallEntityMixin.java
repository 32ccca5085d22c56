package com.elletia.pixelgoballs.mixin;

import com.elletia.pixelgoballs.boss.BossCaptureTracker;
import com.elletia.pixelgoballs.logicsballs.Boss_Ball;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.entities.pokeballs.EmptyPokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets the Boss Ball capture boss Pokemon: the boss check on hit is bypassed
 * for Boss Balls, and the boss flag is lifted around the capture calculation
 * so it runs as for a regular spawn.
 */
@Mixin(value = EmptyPokeBallEntity.class, remap = false)
public abstract class EmptyPokeBallEntityMixin {

    /**
     * Target descriptor for the doCaptureCalc call inside startCapture, used to restore the boss
     * flag right after it.
     */
    private static final String DO_CAPTURE_CALC =
            "Lcom/pixelmonmod/pixelmon/entities/pokeballs/EmptyPokeBallEntity;"
                    + "doCaptureCalc(Lcom/pixelmonmod/pixelmon/api/pokemon/Pokemon;)V";

    @Shadow
    protected Pokemon pokemon;

    /** Tracks whether {@link #pixelballs$liftBossFlagForCaptureCalc} cleared the
     * boss flag for this throw, so
     * {@link #pixelballs$restoreBossFlag} only restores what it actually took. */
    @Unique
    private boolean pixelballs$bossFlagLifted;

    /**
     * Replaces the boss check in onHitPixelmonEntity: other balls still see a
     * boss as a boss, while a Boss Ball records the boss tier for this throw
     * and treats the spawn as a non-boss so the capture can proceed.
     */
    @Redirect(method = "onHitPixelmonEntity",
            at = @At(value = "INVOKE",
                    target = "Lcom/pixelmonmod/pixelmon/api/pokemon/boss/BossTier;"
                            + "isBoss()Z"))
    private boolean pixelballs$letBossBallCatchBosses(BossTier tier) {
        // Non-bosses pass through unchanged for every ball.
        if (!tier.isBoss()) {
            return false;
        }

        PokeBallEntity self = (PokeBallEntity) (Object) this;
        // Other balls keep the normal boss behaviour.
        if (!pixelballs$isBossBall(self)) {
            return true;
        }

        // The tier is recorded before the boss check is cleared, so later code can still know this
        // throw hit a boss.
        BossCaptureTracker.record(self, tier);
        return false;
    }

    /**
     * Lifts the boss flag only for a Boss Ball thrown at a boss, so the
     * capture calculation is identical to a non-boss spawn.
     */
    @Inject(method = "startCapture", at = @At("HEAD"))
    private void pixelballs$liftBossFlagForCaptureCalc(CallbackInfo ci) {
        // Reset on every throw so a stale true from an earlier throw can never restore a flag this
        // throw did not clear.
        this.pixelballs$bossFlagLifted = false;
        if (this.pokemon == null || !this.pokemon.isBoss()) {
            return;
        }

        if (!pixelballs$isBossBall((PokeBallEntity) (Object) this)) {
            return;
        }

        // Cleared only for the duration of doCaptureCalc; the restore hook after that call puts it
        // back.
        this.pokemon.setIsBoss(false);
        this.pixelballs$bossFlagLifted = true;
    }

    /** Restores the flag immediately after
     * {@code startCapture}'s {@code doCaptureCalc} call, only if
     * {@link #pixelballs$liftBossFlagForCaptureCalc} cleared it. */
    @Inject(method = "startCapture",
            at = @At(value = "INVOKE", target = DO_CAPTURE_CALC,
                    shift = At.Shift.AFTER))
    private void pixelballs$restoreBossFlag(CallbackInfo ci) {
        // Only restores what the head hook removed, so a Pokemon that was never a boss is never
        // turned into one.
        if (this.pixelballs$bossFlagLifted) {
            this.pokemon.setIsBoss(true);
            this.pixelballs$bossFlagLifted = false;
        }
    }

    /** Whether the thrown ball is the Boss Ball. */
    private static boolean pixelballs$isBossBall(PokeBallEntity ball) {
        PokeBall ballType = ball.getBallType();
        // Matches by ball name only; a ball with no type is never treated as a Boss Ball.
        return ballType != null && Boss_Ball.BALL_NAME.equals(ballType.getName());
    }
}
