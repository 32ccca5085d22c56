package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Pixelmon's BallLogic: what a ball type does on a throw, by default nothing beyond its bonus. */
public interface BallLogic {
    default double getCatchBonus(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Player player, Pokemon pokemon,
                                 PokeBallMode mode) {
        return pokeBall.getCatchBonus();
    }

    /** Runs on a catch. */
    default void doAfterEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Pokemon pokemon) {
    }

    /** Runs on a miss. */
    default void doFailEffect(PokeBall pokeBall, PokeBallEntity pokeBallEntity, Pokemon pokemon) {
    }
}
