package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.moves.Moves;

/** Stand-in for a Pixelmon form: its learnset, abilities and the palettes it can wear. */
public record Stats(Moves getMoves, String[] getAbilities, GenderProperties getGenderProperties) {
}
