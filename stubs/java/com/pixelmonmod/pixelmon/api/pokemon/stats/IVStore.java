package com.pixelmonmod.pixelmon.api.pokemon.stats;

import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;

import java.util.Arrays;

/** Stand-in for Pixelmon's IV store: six IVs of 0 to 31, rolled at random for a new Pokemon. */
public class IVStore {
    private final int[] values = new int[BattleStatsType.values().length];

    public IVStore() {
        for (BattleStatsType stat : BattleStatsType.values()) {
            setStat(stat, RandomHelper.getRandomNumberBetween(0, 31));
        }
    }

    public int[] getArray() {
        return values.clone();
    }

    public void fillFromArray(int[] array) {
        for (BattleStatsType stat : BattleStatsType.values()) {
            setStat(stat, array[stat.ordinal()]);
        }
    }

    public void setStat(BattleStatsType stat, int value) {
        values[stat.ordinal()] = Math.max(0, Math.min(31, value));
    }

    public void maximizeIVs() {
        Arrays.fill(values, 31);
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
