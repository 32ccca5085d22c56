/*
 * Ball logic for palettes: catching gets easier against wild Pokemon that wear a palette other
 * than "none" and are not shiny, and after a catch a Pokemon on "none" gets a random palette from
 * its gender properties.
 */
package com.elletia.pixelgoballs.logicsballs;

import com.elletia.pixelgoballs.PixelGO;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class Skin_Ball implements BallLogic {

    @Override
    public double getCatchBonus(PokeBall ballType, PokeBallEntity caughtEntity, Player catcher, Pokemon wildPokemon, PokeBallMode pokeBallMode) {
        double base = ballType.getCatchBonus();
        // The added term is 2 for bases below 1 and 1 otherwise: base 0.5 gives 0.5*2+2 = 3.0,
        // base 1.5 gives 1.5*2+1 = 4.0.
        int bonusFixer = 1;
        if (base < 1) {
            bonusFixer = 2;
        }

        if (!wildPokemon.isPalette("none")&& !wildPokemon.isShiny()) {
            return base * 2 + bonusFixer;
        }

        // A Pokemon on the "none" palette, or any shiny one, gets the unchanged base bonus.
        return base;
    }


    @Override
    public void doAfterEffect(PokeBall ballType, PokeBallEntity caughtEntity, Pokemon pokemon) {

        // Only a Pokemon on "none" is rerolled; one that already has a palette keeps it.
        if (pokemon.isPalette("none")) {
            List<String> skins = new ArrayList<>();
            String oldSkin = pokemon.getPalette().getName();
            PaletteProperties[] palettes = pokemon.getGenderProperties().getPalettes();
            for (PaletteProperties skin : palettes) {
                // Names are compared case-insensitively, so "shiny", "none" and the current
                // palette are never candidates.
                if(!skin.getName().equalsIgnoreCase("shiny") && !skin.getName().equalsIgnoreCase(oldSkin) && !skin.getName().equalsIgnoreCase("none")) {
                    skins.add(skin.getName());
                }

            }
            // With no candidates, the palette is left unchanged and no random pick is made from an
            // empty list.
            if (skins.isEmpty()) {
                PixelGO.LOGGER.info("PixelGO §c{} has no extra palette to roll", pokemon.getSpecies().getName());
                return;
            }
            String newPalette = RandomHelper.getRandomElementFromList(skins);

            // A picked name the Pokemon does not have is only logged, leaving the palette
            // unchanged.
            if (pokemon.hasPalette(newPalette)) {
                pokemon.setPalette(newPalette);
                PixelGO.LOGGER.info("PixelGO (" + pokemon.getPalette().getName() +") §c" + pokemon.getSpecies().getName() +" have palette: "+newPalette);
            }else {
                PixelGO.LOGGER.info("PixelGO (" + pokemon.getPalette().getName() + ") §c" + pokemon.getSpecies().getName() + " doesn't have palette: " + newPalette);

            }

        }

    }
}
