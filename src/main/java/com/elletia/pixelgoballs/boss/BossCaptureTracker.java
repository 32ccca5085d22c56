package com.elletia.pixelgoballs.boss;

import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the {@link BossTier} recorded for a thrown {@link PokeBallEntity}
 * until the Boss Ball's after/fail effect consumes or discards it.
 *
 * <p>Uses a {@link WeakHashMap} so a ball that is never consumed does not
 * pin its {@link BossTier} in memory.
 */
public final class BossCaptureTracker {

    /**
     * Synchronized because record, consume and forget may be reached from different threads; weak
     * keys let an entry vanish once its ball entity is no longer referenced anywhere else.
     */
    private static final Map<PokeBallEntity, BossTier> PENDING =
            Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Static-only holder; never instantiated.
     */
    private BossCaptureTracker() {}

    /** Records the boss tier for the given ball; ignores null arguments. */
    public static void record(PokeBallEntity ball, BossTier tier) {
        if (ball == null || tier == null) {
            return;
        }
        // A second record for the same ball replaces the earlier tier.
        PENDING.put(ball, tier);
    }

    /**
     * Pops the {@link BossTier} for the given ball. Returns {@code null}
     * when nothing was recorded for the ball.
     */
    public static BossTier consume(PokeBallEntity ball) {
        if (ball == null) {
            return null;
        }
        // Removal makes the tier single-use: a second consume for the same ball returns null.
        return PENDING.remove(ball);
    }

    /** Drops the record without returning a value. */
    public static void forget(PokeBallEntity ball) {
        if (ball != null) {
            PENDING.remove(ball);
        }
    }
}
