/*
 * Ball logic that keeps the thrown ball's own catch bonus and, in its after-effect, writes 31 into
 * each of the six battle-stat IVs: HP, attack, defense, special attack, special defense and speed.
 */
package com.elletia.pixelgoballs.logicsballs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.world.entity.player.Player;

public class IV_ALL_Ball implements BallLogic {
    /**
     * Hands back the configured ball's bonus unchanged, so this ball adds no bonus or penalty of
     * its own.
     */
    @Override
    public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Player player, Pokemon pokemon, PokeBallMode mode) {
        return pokeBall.getCatchBonus();
    }
    @Override
    public void doAfterEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Pokemon pokemon) {
        // Six separate setStat calls follow, one per stat, each fetching the IV set again through
        // getIVs; all six pass the same constant 31, so the earlier IVs have no effect on the
        // result.
        pokemon.getIVs().setStat(BattleStatsType.HP, 31);
        pokemon.getIVs().setStat(BattleStatsType.ATTACK, 31);
        pokemon.getIVs().setStat(BattleStatsType.DEFENSE, 31);
        pokemon.getIVs().setStat(BattleStatsType.SPECIAL_ATTACK, 31);
        pokemon.getIVs().setStat(BattleStatsType.SPECIAL_DEFENSE, 31);
        pokemon.getIVs().setStat(BattleStatsType.SPEED, 31);
    }
}
