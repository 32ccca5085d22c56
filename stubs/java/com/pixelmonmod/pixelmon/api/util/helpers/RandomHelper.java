package com.pixelmonmod.pixelmon.api.util.helpers;

import java.util.List;
import java.util.Random;

/** Stand-in for Pixelmon's RandomHelper; every roll of the stand-ins goes through {@link #rand}. */
public class RandomHelper {
    /** Replaceable, so that a test can fix the rolls. */
    public static Random rand = new Random();

    /** True with the given chance, 0 to 1. */
    public static boolean getRandomChance(double chance) {
        return rand.nextDouble() < chance;
    }

    public static int getRandomNumberBetween(int min, int max) {
        return min + rand.nextInt(max - min + 1);
    }

    public static <T> T getRandomElementFromList(List<T> list) {
        return list.get(rand.nextInt(list.size()));
    }
}
