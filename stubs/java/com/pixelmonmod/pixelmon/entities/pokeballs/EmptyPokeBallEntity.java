package com.pixelmonmod.pixelmon.entities.pokeballs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;

import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for Pixelmon's EmptyPokeBallEntity, a ball thrown at a wild Pokemon: a boss refuses it;
 * otherwise the ball's logic gives the catch bonus on the hit, and the capture calculation catches
 * with that chance, never while the Pokemon's boss flag is set.
 */
public class EmptyPokeBallEntity extends PokeBallEntity {
    protected Pokemon pokemon;
    private double catchBonus;
    private boolean caught;

    public EmptyPokeBallEntity(PokeBall ballType, Player thrower) {
        super(ballType, thrower);
    }

    /** False when the Pokemon refuses the ball. */
    public boolean onHitPixelmonEntity(Pokemon hit) {
        if (hit.getBossTier().isBoss()) {
            return false;
        }
        catchBonus = getBallType().getLogic().getCatchBonus(getBallType(), this, getThrower(), hit, PokeBallMode.REGULAR);
        pokemon = hit;
        startCapture();
        return true;
    }

    protected void startCapture() {
        doCaptureCalc(pokemon);
        if (caught) {
            getBallType().getLogic().doAfterEffect(getBallType(), this, pokemon);
        } else {
            getBallType().getLogic().doFailEffect(getBallType(), this, pokemon);
        }
    }

    protected void doCaptureCalc(Pokemon target) {
        caught = !target.isBoss() && RandomHelper.getRandomChance(catchBonus);
    }

    public boolean isCaught() {
        return caught;
    }
}
