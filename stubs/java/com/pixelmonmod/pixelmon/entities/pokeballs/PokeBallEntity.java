package com.pixelmonmod.pixelmon.entities.pokeballs;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Pixelmon's PokeBallEntity: a thrown ball of some type and who threw it. */
public class PokeBallEntity {
    private final PokeBall ballType;
    private final Player thrower;

    public PokeBallEntity(PokeBall ballType, Player thrower) {
        this.ballType = ballType;
        this.thrower = thrower;
    }

    public PokeBall getBallType() {
        return ballType;
    }

    public Player getThrower() {
        return thrower;
    }
}
