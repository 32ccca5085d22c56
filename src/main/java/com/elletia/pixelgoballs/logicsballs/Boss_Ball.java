package com.elletia.pixelgoballs.logicsballs;

import com.elletia.pixelgoballs.PixelGO;
import com.elletia.pixelgoballs.boss.BossCaptureTracker;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.world.entity.player.Player;

/**
 * Custom {@link BallLogic} for the Boss Ball.
 *
 * {@code getCatchBonus} returns the ball's catch bonus when the target is a
 * boss, and a reduced bonus otherwise.
 *
 * {@code doAfterEffect} fires when the ball finishes successfully — if a
 * boss tier was recorded for the ball it:
 *
 * <ul>
 *   <li>maxes the captured Pokemon&apos;s IVs and randomises its EVs;</li>
 *   <li>sets {@link Pokemon#setIsBoss(boolean)} back to {@code false}.</li>
 * </ul>
 *
 * {@code doFailEffect} drops the recorded entry for the ball.
 */
public class Boss_Ball implements BallLogic {

    /** Name of this ball. */
    public static final String BALL_NAME = "boss_ball";

    /** Catch bonus used against non-boss targets. */
    private static final double NON_BOSS_PENALTY = 0.5;

    @Override
    public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Player player,
                                Pokemon pokemon, PokeBallMode mode) {
        double catchBonus = pokeBall.getCatchBonus();
        // The bonus depends only on the target's boss flag at throw time, not on any tier recorded
        // in the tracker.
        if (pokemon.isBoss()) {
            return catchBonus; // normal Boss_Ball behaviour on a real boss
        }
        // Returned as the whole bonus, not multiplied by the ball's own bonus, so a non-boss
        // always sees 0.5 whatever the ball's configured value.
        return NON_BOSS_PENALTY; // reduce catch chance vs non-boss
    }

    /** Reset boss state + apply the perfections. */
    @Override
    public void doAfterEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity,
                              Pokemon pokemon) {
        // Consumed first so the entry is removed even when the early return below is taken.
        final BossTier tier = BossCaptureTracker.consume(pokeBallEntity);
        // A recorded tier that is not a boss tier counts as a plain catch with no stat changes.
        if (tier == null || !tier.isBoss()) {
            // Only perfect real bosses; anything else is a normal catch.
            return;
        }

        // Max IVs + randomise EVs.
        pokemon.getIVs().maximizeIVs();
        // IVs are raised before EVs are rolled; neither step reads the boss flag, so clearing it
        // afterwards changes neither.
        pokemon.getEVs().randomizeMaxEVs();

        // Drop the isBoss flag on the captured Pokemon.
        pokemon.setIsBoss(false);

        // Logged after the flag is cleared, so this line appears only for boss-tier catches.
        PixelGO.LOGGER.info(
                "PixelGO captured a {} boss {} (level {})",
                tier.getID(),
                pokemon.getSpecies().getName(),
                pokemon.getPokemonLevel());
    }

    /** Drop the pending entry so the tracker can't leak state on a miss. */
    @Override
    public void doFailEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Pokemon pokemon) {
        // Without this a missed ball's entry would stay until the entity is collected.
        BossCaptureTracker.forget(pokeBallEntity);
    }
}
