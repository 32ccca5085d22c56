package com.pixelmonmod.pixelmon.api.pokemon.stats;

import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;

import java.util.Arrays;

/** Stand-in for Pixelmon's EV store: six EVs of 0 to 252 each and 510 in all. */
public class EVStore {
    private final int[] values = new int[BattleStatsType.values().length];

    public int[] getArray() {
        return values.clone();
    }

    /** Sets the stat, kept within 252 and within what the other stats leave of 510. */
    public void setStat(BattleStatsType stat, int value) {
        int others = Arrays.stream(values).sum() - values[stat.ordinal()];
        values[stat.ordinal()] = Math.max(0, Math.min(value, Math.min(252, 510 - others)));
    }

    /** Spends all 510 points on stats drawn at random. */
    public void randomizeMaxEVs() {
        Arrays.fill(values, 0);
        for (int point = 0; point < 510; point++) {
            int stat;
            do {
                stat = RandomHelper.getRandomNumberBetween(0, values.length - 1);
            } while (values[stat] == 252);
            values[stat]++;
        }
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
