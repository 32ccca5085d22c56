/*
 * Ball logic that keeps the thrown ball's own catch bonus and, in its after-effect, writes 31 into
 * the special attack IV alone.
 */
package com.elletia.pixelgoballs.logicsballs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.world.entity.player.Player;

public class IV_SPATK_Ball implements BallLogic {
    /**
     * Hands back the configured ball's bonus unchanged, whatever the target or mode.
     */
    @Override
    public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Player player, Pokemon pokemon, PokeBallMode mode) {
        return pokeBall.getCatchBonus();
    }
    @Override
    public void doAfterEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Pokemon pokemon) {
        // Only special attack is passed, with the constant 31, so the result is the same whatever
        // IV the Pokemon had before.
        pokemon.getIVs().setStat(BattleStatsType.SPECIAL_ATTACK, 31);
    }
}
