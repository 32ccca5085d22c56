/*
 * Checks what mod loading and the JEI plugin run register. Loading must yield exactly one mod,
 * with id "pixelballs", and each of the 22 listed balls under its name with catch bonus 1.0. The
 * plugin run must yield exactly one plugin, "pixelgoballs:jei", which marks the poke ball and then
 * its lid for telling apart by NBT.
 */
package com.elletia.pixelgoballs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import mezz.jei.library.load.registration.SubtypeRegistration;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class ModLoadingTest {

    @Test
    void loaderFindsTheModByItsIdAndItRegistersEveryBallUnderItsName() throws Exception {
        List<ModContainer> mods = ModLoader.loadMods();

        assertEquals(List.of("pixelballs"), mods.stream().map(ModContainer::getModId).toList());
        for (String name : List.of("boss_ball", "random_ball", "shiny_ball", "skin_ball",
                "ev_hp_ball", "ev_atk_ball", "ev_def_ball", "ev_spatk_ball", "ev_spdef_ball", "ev_spd_ball",
                "exp_xs_ball", "exp_s_ball", "exp_m_ball", "exp_l_ball", "exp_xl_ball",
                "iv_hp_ball", "iv_atk_ball", "iv_def_ball", "iv_spatk_ball", "iv_spdef_ball", "iv_spd_ball",
                "iv_all_ball")) {
            PokeBall ball = PokeBall.get(name);
            // Each ball's logic class must have a simple name that lowercases to the ball name, so
            // "boss_ball" needs a class whose name reads boss_ball in lower case.
            assertEquals(name, ball.getLogic().getClass().getSimpleName().toLowerCase(Locale.ROOT));
            assertEquals(1.0, ball.getCatchBonus());
        }
    }

    @Test
    void jeiRunsThePluginWhichKeysPokeBallsAndLidsByNbt() throws Exception {
        Map<String, SubtypeRegistration> plugins = SubtypeRegistration.runPlugins();

        assertEquals(List.of("pixelgoballs:jei"), List.copyOf(plugins.keySet()));
        assertEquals(List.of(PixelmonItems.poke_ball, PixelmonItems.poke_ball_lid),
                plugins.get("pixelgoballs:jei").nbtItems);
    }
}
