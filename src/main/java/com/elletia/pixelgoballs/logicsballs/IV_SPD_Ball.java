/*
 * Ball logic that leaves catch odds at the ball type's own bonus and, once a Pokemon is caught,
 * overwrites its Speed IV with 31.
 */
package com.elletia.pixelgoballs.logicsballs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.world.entity.player.Player;

public class IV_SPD_Ball implements BallLogic {
    @Override
    public double getCatchBonus(PokeBall ballType, PokeBallEntity caughtEntity, Player catcher, Pokemon wildPokemon, PokeBallMode pokeBallMode) {
        // Returns the bonus defined on the ball type with no extra condition, so catch odds match
        // that definition.
        return ballType.getCatchBonus();
    }

    @Override
    public void doAfterEffect(PokeBall ballType, PokeBallEntity caughtEntity, Pokemon pokemon) {

        // Only Speed is changed; the other IVs keep their rolled values.
        pokemon.getIVs().setStat(BattleStatsType.SPEED, 31);

    }
}
