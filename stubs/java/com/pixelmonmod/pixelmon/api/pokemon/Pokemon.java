package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.gender.GenderProperties;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.EVStore;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;

import java.util.List;

/**
 * Stand-in for Pixelmon's Pokemon, with the game's rules the balls rely on: a shiny Pokemon is one
 * wearing the "shiny" palette, the level stays within 1 to 100, and a species change that resets
 * stats re-rolls the IVs, heals fully and goes back to the "none" palette.
 */
public class Pokemon {
    private Species species;
    private int level;
    private IVStore ivs;
    private final EVStore evs = new EVStore();
    private float healthPercentage;
    private PaletteProperties palette;
    private List<String> moveset;
    private String ability;
    private BossTier bossTier = new BossTier("notboss");
    private boolean boss;

    /** A wild Pokemon of that species and level, with the moves and an ability of its form. */
    public Pokemon(Species species, int level) {
        setSpecies(species, true);
        setLevel(level);
        setMoveset(getForm().getMoves().loadMoveset(this.level));
        resetAbility();
    }

    public Species getSpecies() {
        return species;
    }

    public void setSpecies(Species species, boolean resetStats) {
        this.species = species;
        if (resetStats) {
            ivs = new IVStore();
            healthPercentage = 100;
            setPalette("none");
        }
    }

    public Stats getForm() {
        return species.getDefaultForm();
    }

    public GenderProperties getGenderProperties() {
        return getForm().getGenderProperties();
    }

    public boolean isLegendary() {
        return species.isLegendary();
    }

    public int getPokemonLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = Math.max(1, Math.min(100, level));
    }

    public IVStore getIVs() {
        return ivs;
    }

    public EVStore getEVs() {
        return evs;
    }

    public float getHealthPercentage() {
        return healthPercentage;
    }

    public void setHealthPercentage(float healthPercentage) {
        this.healthPercentage = healthPercentage;
    }

    public void setMoveset(List<String> moveset) {
        this.moveset = List.copyOf(moveset);
    }

    public List<String> getMoveset() {
        return moveset;
    }

    /** Picks one of the form's abilities anew. */
    public void resetAbility() {
        ability = RandomHelper.getRandomElementFromList(List.of(getForm().getAbilities()));
    }

    public PaletteProperties getPalette() {
        return palette;
    }

    public boolean isPalette(String name) {
        return palette.getName().equals(name);
    }

    public boolean hasPalette(String name) {
        return List.of(getGenderProperties().getPalettes()).contains(new PaletteProperties(name));
    }

    /** Wears the named palette when the form has it. */
    public void setPalette(String name) {
        if (hasPalette(name)) {
            palette = new PaletteProperties(name);
        }
    }

    public boolean isShiny() {
        return isPalette("shiny");
    }

    public void setShiny() {
        setShiny(true);
    }

    public void setShiny(boolean shiny) {
        if (shiny) {
            setPalette("shiny");
        } else if (isShiny()) {
            setPalette("none");
        }
    }

    public BossTier getBossTier() {
        return bossTier;
    }

    /** Spawns as that tier; the boss flag follows it. */
    public void setBossTier(BossTier bossTier) {
        this.bossTier = bossTier;
        this.boss = bossTier.isBoss();
    }

    public boolean isBoss() {
        return boss;
    }

    public void setIsBoss(boolean boss) {
        this.boss = boss;
    }

    @Override
    public String toString() {
        return species.getName() + " level " + level + ", IVs " + ivs + ", EVs " + evs + ", palette "
                + palette.getName() + ", shiny " + isShiny() + ", boss " + boss + " (" + bossTier.getID()
                + "), health " + healthPercentage + "%, moves " + moveset + ", ability " + ability;
    }
}
