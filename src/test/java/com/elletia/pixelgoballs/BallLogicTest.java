/*
 * Tests the mod's ball logics: caughtBy throws a registered ball at a fresh Pokemon and requires a
 * catch, and each test then reads the changed stats, level, palette, species or chat. bonus
 * instead asks a logic for its catch bonus directly, using an unregistered copy of the ball with a
 * chosen bonus. unfixRolls restores a live random source after every test, because
 * shinyBallMakesItsCatchShiny makes every roll 0.25.
 */
package com.elletia.pixelgoballs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.entities.pokeballs.EmptyPokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.List;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BallLogicTest {
    /**
     * Ordered as BattleStatsType, because assertStatBallsSet picks the ball name by the stat's
     * ordinal: ordinal 4, SPECIAL_DEFENSE, gives "spdef".
     */
    private static final String[] STATS = {"hp", "atk", "def", "spatk", "spdef", "spd"};

    /**
     * JUnit makes a new test instance per test by default, so each test throws as a new player
     * with its own chat.
     */
    private final Player player = new Player();

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.loadMods();
    }

    @AfterEach
    void unfixRolls() {
        RandomHelper.rand = new Random();
    }

    /** Throws the registered ball and checks that it caught. */
    private Pokemon caughtBy(String ballName, Pokemon pokemon) {
        EmptyPokeBallEntity ball = new EmptyPokeBallEntity(PokeBall.get(ballName), player);
        // False means the Pokemon refused the ball; a miss still returns true but leaves isCaught
        // false, which the next line checks.
        assertTrue(ball.onHitPixelmonEntity(pokemon));
        assertTrue(ball.isCaught(), ballName);
        return pokemon;
    }

    private static Pokemon wild(String species, int level) {
        Pokemon pokemon = new Pokemon(PixelmonSpecies.get(species), level);
        // The constructor rolls random IVs; zeroing them lets the stat-ball tests expect exactly
        // one non-zero entry.
        pokemon.getIVs().fillFromArray(new int[6]);
        return pokemon;
    }

    private static double bonus(String ballName, double ballBonus, Pokemon pokemon) {
        // Same name and logic but with the bonus the test picks; the logic gets null for the
        // entity and the player, so only the ball and the Pokemon can steer its answer.
        PokeBall ball = new PokeBall(ballName, ballBonus, PokeBall.get(ballName).getLogic());
        return ball.getLogic().getCatchBonus(ball, null, null, pokemon, PokeBallMode.REGULAR);
    }

    /** Throws the ball of each stat, for example "ev_hp_ball", and checks that only that stat ends at the value. */
    private void assertStatBallsSet(String kind, int value, Function<Pokemon, int[]> stats) {
        for (BattleStatsType stat : BattleStatsType.values()) {
            int[] expected = new int[6];
            expected[stat.ordinal()] = value;
            // Each stat gets its own fresh Squirtle, and the stat's name is the failure message.
            assertArrayEquals(expected, stats.apply(caughtBy(kind + "_" + STATS[stat.ordinal()] + "_ball",
                    wild("Squirtle", 10))), stat.name());
        }
    }

    @Test
    void evBallsRaiseTheirStatTo252() {
        assertStatBallsSet("ev", 252, pokemon -> pokemon.getEVs().getArray());
    }

    @Test
    void expBallsRaiseTheLevel() {
        String[] sizes = {"xs", "s", "m", "l", "xl"};
        for (int i = 0; i < sizes.length; i++) {
            // Sizes xs to xl add 4, 8, 12, 16 and 20 levels to the level-10 Squirtle, so
            // exp_m_ball, at i = 2, expects 22.
            assertEquals(10 + 4 * (i + 1), caughtBy("exp_" + sizes[i] + "_ball", wild("Squirtle", 10)).getPokemonLevel());
        }
    }

    @Test
    void ivBallsSetTheirStatOrAllTo31() {
        assertStatBallsSet("iv", 31, pokemon -> pokemon.getIVs().getArray());
        assertArrayEquals(new int[] {31, 31, 31, 31, 31, 31}, caughtBy("iv_all_ball", wild("Squirtle", 10)).getIVs().getArray());
    }

    @Test
    void randomBallChangesTheSpeciesAndKeepsTheRest() {
        Pokemon pokemon = wild("Bulbasaur", 30);
        pokemon.getIVs().fillFromArray(new int[] {1, 2, 3, 4, 5, 6});
        pokemon.setHealthPercentage(40);
        pokemon.setShiny();

        caughtBy("random_ball", pokemon);

        assertEquals(30, pokemon.getPokemonLevel());
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, pokemon.getIVs().getArray());
        assertEquals(40, pokemon.getHealthPercentage());
        assertTrue(pokemon.isShiny());
        // The moves expected are the last four that the current form learns at or below level 30.
        assertEquals(pokemon.getForm().getMoves().loadMoveset(30), pokemon.getMoveset());
        assertEquals(List.of("Your Random Ball turned Bulbasaur into " + pokemon.getSpecies().getName() + "!"),
                player.chat);
    }

    @Test
    void randomBallTurnsALegendaryIntoALegendary() {
        assertTrue(caughtBy("random_ball", wild("Rayquaza", 50)).isLegendary());
    }

    @Test
    void shinyBallMakesItsCatchShiny() {
        // The roll lands at 0.25, which the 0.5 bonus against a non-shiny catches.
        RandomHelper.rand = new Random() {
            @Override
            public double nextDouble() {
                return 0.25;
            }
        };
        assertTrue(caughtBy("shiny_ball", wild("Eevee", 5)).isShiny());
    }

    @Test
    void shinyBallBonusIsTheBallsOwnAgainstAShinyAndHalfOtherwise() {
        Pokemon pokemon = wild("Eevee", 5);
        // Against the non-shiny Eevee the bonus is 0.5 although the ball's own is 2.0; once the
        // Eevee is shiny it is the full 2.0.
        assertEquals(0.5, bonus("shiny_ball", 2.0, pokemon));
        pokemon.setShiny();
        assertEquals(2.0, bonus("shiny_ball", 2.0, pokemon));
    }

    @Test
    void skinBallGivesAPlainCatchAnExtraPalette() {
        String palette = caughtBy("skin_ball", wild("Eevee", 5)).getPalette().getName();
        assertTrue(palette.equals("halloween") || palette.equals("winter"), palette);
    }

    @Test
    void skinBallBoostsOnlyANonShinyWithAnExtraPalette() {
        Pokemon pokemon = wild("Eevee", 5);
        assertEquals(0.5, bonus("skin_ball", 0.5, pokemon));
        pokemon.setPalette("winter");
        // Both winter cases land 2.5 above the ball's own bonus: 0.5 gives 3.0 and 1.5 gives 4.0.
        assertEquals(3.0, bonus("skin_ball", 0.5, pokemon));
        assertEquals(4.0, bonus("skin_ball", 1.5, pokemon));
        // setShiny swaps the palette to "shiny", so the Eevee no longer wears winter and the bonus
        // falls back to the ball's own 0.5.
        pokemon.setShiny();
        assertEquals(0.5, bonus("skin_ball", 0.5, pokemon));
    }

    @Test
    void skinBallKeepsAnExistingPaletteAndASpeciesWithoutExtras() {
        Pokemon skinned = wild("Eevee", 5);
        skinned.setPalette("halloween");
        assertEquals("halloween", caughtBy("skin_ball", skinned).getPalette().getName());
        // Bulbasaur's form offers only the none and shiny palettes, so it stays at none.
        assertEquals("none", caughtBy("skin_ball", wild("Bulbasaur", 5)).getPalette().getName());
    }
}
