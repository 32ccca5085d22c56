package com.pixelmonmod.pixelmon.entities.pokeballs;

/** Stand-in for Pixelmon's PokeBallMode: how a ball was thrown. */
public enum PokeBallMode {
    REGULAR
}
