/*
 * Ball logic that makes each caught Pokemon shiny, and gives the ball type's full catch bonus only
 * against an already-shiny wild Pokemon.
 */
package com.elletia.pixelgoballs.logicsballs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.world.entity.player.Player;

public class Shiny_Ball implements BallLogic {


    @Override
    public double getCatchBonus(PokeBall ballType, PokeBallEntity caughtEntity, Player catcher, Pokemon wildPokemon, PokeBallMode pokeBallMode) {
        double bonus = ballType.getCatchBonus();

        if (wildPokemon.isShiny()) {
            return bonus;
        }
        // Non-shiny targets always get a fixed 0.50, whatever the ball type defines; a ball set to
        // 2.0 still uses 0.50 here.
        return 0.50;
    }

    @Override
    public void doAfterEffect(PokeBall ballType, PokeBallEntity caughtEntity, Pokemon pokemon) {
        // Only a non-shiny Pokemon is changed; an already-shiny catch is left as it is.
        if (!pokemon.isShiny()) {
            pokemon.setShiny();
        }

    }
}
