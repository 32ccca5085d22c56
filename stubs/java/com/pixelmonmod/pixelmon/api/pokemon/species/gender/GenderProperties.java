package com.pixelmonmod.pixelmon.api.pokemon.species.gender;

import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;

import java.util.stream.Stream;

/** Stand-in for Pixelmon's gender properties: the palettes a form can wear, none and shiny first. */
public class GenderProperties {
    private final PaletteProperties[] palettes;

    public GenderProperties(String... extraPalettes) {
        palettes = Stream.concat(Stream.of("none", "shiny"), Stream.of(extraPalettes))
                .map(PaletteProperties::new).toArray(PaletteProperties[]::new);
    }

    public PaletteProperties[] getPalettes() {
        return palettes.clone();
    }
}
