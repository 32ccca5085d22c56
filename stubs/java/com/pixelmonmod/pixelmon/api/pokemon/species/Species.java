package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.moves.Moves;

/** Stand-in for Pixelmon's Species: a name, whether it is legendary, and its one form. */
public class Species {
    private final String name;
    private final boolean legendary;
    private final Stats form;

    /** Abilities are comma-separated; the learnset reads "level move,level move"; palettes come on top of none and shiny. */
    public Species(String name, boolean legendary, String abilities, String learnset, String... extraPalettes) {
        this.name = name;
        this.legendary = legendary;
        this.form = new Stats(new Moves(learnset), abilities.split(","), new GenderProperties(extraPalettes));
    }

    public String getName() {
        return name;
    }

    public boolean isLegendary() {
        return legendary;
    }

    public Stats getDefaultForm() {
        return form;
    }
}
