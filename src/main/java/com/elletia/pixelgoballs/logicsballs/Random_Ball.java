package com.elletia.pixelgoballs.logicsballs;

import com.elletia.pixelgoballs.PixelGO;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.comm.ChatHandler;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import net.minecraft.world.entity.LivingEntity;

/**
 * A ball that transforms the caught Pokemon into a random species, keeping
 * its level, IVs, health and shiny status. Legendary Pokemon always become a
 * random legendary; any other Pokemon has a 0.5% chance to roll a legendary
 * instead.
 */
public class Random_Ball implements BallLogic {

    /** Registry name of the ball definition. */
    public static final String BALL_NAME = "random_ball";

    /**
     * Fraction passed to the random roll: 0.005 is a 0.5% chance per catch.
     */
    private static final double LEGENDARY_CHANCE = 0.005;
    /**
     * Same chance written as a percentage, matching LEGENDARY_CHANCE.
     */
    private static final double LEGENDARY_CHANCE_PERCENT = 0.5;

    @Override
    public void doAfterEffect(PokeBall ballType, PokeBallEntity caughtEntity, Pokemon caughtPokemon) {
        // The legendary roll only happens for non-legendaries; a legendary short-circuits to true.
        boolean legendary = caughtPokemon.isLegendary()
                || RandomHelper.getRandomChance(LEGENDARY_CHANCE);
        Species newSpecies = legendary
                ? PixelmonSpecies.getRandomLegendary()
                : PixelmonSpecies.getRandomSpecies(true, true, true);

        // With no species rolled the Pokemon is left untouched and the method stops before any
        // stats are read.
        if (newSpecies == null) {
            PixelGO.LOGGER.warn("PixelGO Random Ball rolled no species, keeping {}",
                    caughtPokemon.getSpecies().getName());
            return;
        }

        String oldSpeciesName = caughtPokemon.getSpecies().getName();

        // Keep IVs, level and health so only the species itself changes.
        int level = caughtPokemon.getPokemonLevel();
        // IVs and health must be captured before setSpecies, which can reset them for the new
        // species.
        int[] ivs = caughtPokemon.getIVs().getArray();
        float hp = caughtPokemon.getHealthPercentage();
        boolean shiny = caughtPokemon.isShiny();

        // Level, IVs, moveset and ability are reapplied after the species change; doing them
        // earlier would be undone by setSpecies.
        caughtPokemon.setSpecies(newSpecies, true);
        caughtPokemon.getIVs().fillFromArray(ivs);
        caughtPokemon.setLevel(level);
        // Moves come from the new form's learnset at the kept level, so nothing the old species
        // knew carries over.
        caughtPokemon.setMoveset(caughtPokemon.getForm().getMoves().loadMoveset(level));
        caughtPokemon.resetAbility();
        // The transformation keeps the shiny status of the caught Pokemon.
        caughtPokemon.setShiny(shiny);
        caughtPokemon.setHealthPercentage(hp);

        // The thrown entity or its thrower can be absent; the chat message is then skipped but the
        // change still applies.
        LivingEntity catcher = caughtEntity == null ? null : caughtEntity.getThrower();
        if (catcher != null) {
            ChatHandler.sendChat(catcher, "pixelmon.pokeballs.randomball",
                    oldSpeciesName, caughtPokemon.getSpecies().getName());
        }
        PixelGO.LOGGER.info("PixelGO Random Ball turned {} into {}{}{} (level {})",
                oldSpeciesName, shiny ? "shiny " : "",
                caughtPokemon.getSpecies().getName(),
                legendary ? " (legendary)" : "",
                level);
    }
}
