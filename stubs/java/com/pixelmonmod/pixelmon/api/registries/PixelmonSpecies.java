package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;

import java.util.List;

/** Stand-in for Pixelmon's species registry: a small table, one species with two extra palettes. */
public class PixelmonSpecies {
    private static final List<Species> ALL = List.of(
            new Species("Bulbasaur", false, "Overgrow,Chlorophyll",
                    "1 Tackle,1 Growl,3 Vine Whip,6 Growth,9 Leech Seed,12 Razor Leaf"),
            new Species("Charmander", false, "Blaze,Solar Power",
                    "1 Scratch,1 Growl,4 Ember,8 Smokescreen,12 Dragon Breath,17 Fire Fang"),
            new Species("Squirtle", false, "Torrent,Rain Dish",
                    "1 Tackle,1 Tail Whip,3 Water Gun,6 Withdraw,9 Rapid Spin,12 Bite"),
            new Species("Eevee", false, "Run Away,Adaptability",
                    "1 Tackle,1 Tail Whip,5 Sand Attack,10 Quick Attack,15 Baby-Doll Eyes,20 Swift",
                    "halloween", "winter"),
            new Species("Mewtwo", true, "Pressure,Unnerve",
                    "1 Confusion,1 Disable,8 Swift,16 Psycho Cut,24 Recover,32 Psychic"),
            new Species("Rayquaza", true, "Air Lock",
                    "1 Twister,1 Leer,9 Scary Face,18 Crunch,27 Dragon Pulse,36 Extreme Speed"));

    /** The species of that name, or null. */
    public static Species get(String name) {
        // Only the six species in this table resolve, so any other name gives null here, whereas
        // Pixelmon's own registry holds every species.
        return ALL.stream().filter(species -> species.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static Species getRandomLegendary() {
        return RandomHelper.getRandomElementFromList(ALL.stream().filter(Species::isLegendary).toList());
    }

    /** The table holds no ultra beasts or mythicals, so only the first flag narrows the draw. */
    public static Species getRandomSpecies(boolean excludeLegendaries, boolean excludeUltraBeasts,
                                           boolean excludeMythicals) {
        return RandomHelper.getRandomElementFromList(
                ALL.stream().filter(species -> !excludeLegendaries || !species.isLegendary()).toList());
    }
}
