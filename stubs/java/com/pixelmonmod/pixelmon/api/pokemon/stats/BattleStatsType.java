package com.pixelmonmod.pixelmon.api.pokemon.stats;

/** Stand-in for Pixelmon's BattleStatsType: the six stats that carry IVs and EVs. */
public enum BattleStatsType {
    HP, ATTACK, DEFENSE, SPECIAL_ATTACK, SPECIAL_DEFENSE, SPEED
}
