package com.pixelmonmod.pixelmon.api.pokemon.species.palette;

/** Stand-in for Pixelmon's PaletteProperties: a named look a Pokemon can wear. */
public record PaletteProperties(String getName) {
}
