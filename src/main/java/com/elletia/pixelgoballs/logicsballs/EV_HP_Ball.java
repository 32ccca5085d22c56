/*
 * Ball logic that keeps the thrown ball's own catch bonus and, in its after-effect, gives the
 * Pokemon 252 HP EVs.
 */
package com.elletia.pixelgoballs.logicsballs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.world.entity.player.Player;

public class EV_HP_Ball implements BallLogic {
    /**
     * Hands back the configured ball's bonus unchanged, so this ball adds no bonus or penalty of
     * its own for any target.
     */
    @Override
    public double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Player player, Pokemon pokemon, PokeBallMode mode) {
        return pokeBall.getCatchBonus();
    }
    @Override
    public void doAfterEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Pokemon pokemon) {
        // The constant 252 is written to HP alone; other EV stats keep their values as far as this
        // method goes.
        pokemon.getEVs().setStat(BattleStatsType.HP, 252);
    }
}
