/*
 * Checks the Boss Ball against a boss-tier Mewtwo and against plain Pokemon. A Boss Ball thrown at
 * a boss is expected to be accepted; a catch should leave the boss with perfect IVs, full EVs and
 * its boss flag cleared, while a miss leaves it untouched, and any other ball is refused.
 * BossCaptureTracker holds a tier per thrown ball that one consume takes away, so the null read
 * after each throw shows nothing stayed recorded for that ball.
 */
package com.elletia.pixelgoballs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletia.pixelgoballs.boss.BossCaptureTracker;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.boss.BossTier;
import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.PokeBall;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pokeballs.EmptyPokeBallEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallMode;

import java.util.Arrays;

import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BossBallTest {

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.loadMods();
    }

    private static Pokemon boss() {
        Pokemon pokemon = new Pokemon(PixelmonSpecies.get("Mewtwo"), 70);
        // Any tier but "notboss" is a boss, and setBossTier sets the boss flag to match, so both
        // the tier and isBoss report a boss.
        pokemon.setBossTier(new BossTier("legendary"));
        return pokemon;
    }

    @Test
    void bossBallCatchesABossAndPerfectsIt() {
        Pokemon boss = boss();
        EmptyPokeBallEntity ball = new EmptyPokeBallEntity(PokeBall.get("boss_ball"), new Player());

        assertTrue(ball.onHitPixelmonEntity(boss));

        assertTrue(ball.isCaught());
        assertArrayEquals(new int[] {31, 31, 31, 31, 31, 31}, boss.getIVs().getArray());
        // Only the 510 total and the 252 cap per stat are checked, not how the points are split.
        assertEquals(510, Arrays.stream(boss.getEVs().getArray()).sum());
        assertTrue(Arrays.stream(boss.getEVs().getArray()).allMatch(ev -> ev <= 252));
        assertFalse(boss.isBoss());
        assertNull(BossCaptureTracker.consume(ball));
    }

    @Test
    void otherBallsAreRefusedByABoss() {
        Pokemon boss = boss();
        // getArray returns a copy, so ivs is a snapshot that any later change to the store cannot
        // touch.
        int[] ivs = boss.getIVs().getArray();
        EmptyPokeBallEntity ball = new EmptyPokeBallEntity(PokeBall.get("iv_all_ball"), new Player());

        // False means the ball was refused outright, unlike a miss, which still returns true.
        assertFalse(ball.onHitPixelmonEntity(boss));

        assertArrayEquals(ivs, boss.getIVs().getArray());
        assertTrue(boss.isBoss());
    }

    @Test
    void aMissedBossKeepsItsFlagAndLeavesNothingInTheTracker() {
        Pokemon boss = boss();
        int[] ivs = boss.getIVs().getArray();
        // A Boss Ball whose own bonus is 0 cannot catch, so the throw misses for certain.
        PokeBall noChance = new PokeBall("boss_ball", 0, PokeBall.get("boss_ball").getLogic());
        EmptyPokeBallEntity ball = new EmptyPokeBallEntity(noChance, new Player());

        assertTrue(ball.onHitPixelmonEntity(boss));

        assertFalse(ball.isCaught());
        assertTrue(boss.isBoss());
        assertArrayEquals(ivs, boss.getIVs().getArray());
        assertNull(BossCaptureTracker.consume(ball));
    }

    @Test
    void bonusIsTheBallsOwnAgainstABossAndHalfOtherwise() {
        PokeBall ball = new PokeBall("boss_ball", 2.0, PokeBall.get("boss_ball").getLogic());
        // A new Pokemon's tier is "notboss", so this Mewtwo is not a boss.
        Pokemon regular = new Pokemon(PixelmonSpecies.get("Mewtwo"), 70);

        assertEquals(2.0, ball.getLogic().getCatchBonus(ball, null, null, boss(), PokeBallMode.REGULAR));
        assertEquals(0.5, ball.getLogic().getCatchBonus(ball, null, null, regular, PokeBallMode.REGULAR));
    }

    @Test
    void aCaughtNonBossIsLeftAsItWas() {
        Pokemon regular = new Pokemon(PixelmonSpecies.get("Squirtle"), 20);
        int[] ivs = regular.getIVs().getArray();
        PokeBall ball = PokeBall.get("boss_ball");

        // Runs only the after-effect, with no throw or capture roll, to show that it leaves a
        // non-boss unchanged; its EVs start at zero and must stay there.
        ball.getLogic().doAfterEffect(ball, new EmptyPokeBallEntity(ball, new Player()), regular);

        assertArrayEquals(ivs, regular.getIVs().getArray());
        assertEquals(0, Arrays.stream(regular.getEVs().getArray()).sum());
    }

    @Test
    void aRecordedTierIsConsumedOnce() {
        EmptyPokeBallEntity ball = new EmptyPokeBallEntity(PokeBall.get("boss_ball"), new Player());
        BossTier tier = new BossTier("rare");

        BossCaptureTracker.record(ball, tier);

        // assertSame checks for the very tier instance recorded, not an equal one; the second
        // consume finds nothing.
        assertSame(tier, BossCaptureTracker.consume(ball));
        assertNull(BossCaptureTracker.consume(ball));
    }
}
