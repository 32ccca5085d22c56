/*
 * Ball logic that keeps the thrown ball's own catch bonus and, in its after-effect, raises the
 * Pokemon's level by 16.
 */
package com.elletia.pixelgoballs.logicsballs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.world.entity.player.Player;

public class EXP_L_Ball implements BallLogic {
    /**
     * Hands back the configured ball's bonus unchanged, for any target.
     */
    @Override
    public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Player player, Pokemon pokemon, PokeBallMode mode) {
        return pokeBall.getCatchBonus();
    }
    @Override
    public void doAfterEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Pokemon pokemon) {
        // The level goes up by 16 from where it stands, so a level 30 Pokemon becomes 46; the sum
        // is passed to setLevel as is.
        int level = pokemon.getPokemonLevel() + 16;
        pokemon.setLevel(level);
    }
}
