package com.pixelmonmod.pixelmon.api.pokemon.item.pokeball;

import com.pixelmonmod.pixelmon.api.pokemon.item.pokeball.logic.BallLogic;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Pixelmon's PokeBall: a ball type's name, catch bonus and logic, with the registry by name. */
public class PokeBall {
    private static final Map<String, PokeBall> REGISTRY = new HashMap<>();

    private final String name;
    private final double catchBonus;
    private final BallLogic logic;

    public PokeBall(String name, double catchBonus, BallLogic logic) {
        this.name = name;
        this.catchBonus = catchBonus;
        this.logic = logic;
    }

    /** A thrown ball of this name then runs this logic. */
    public static void register(String name, double catchBonus, BallLogic logic) {
        REGISTRY.put(name, new PokeBall(name, catchBonus, logic));
    }

    /** The ball registered under that name, or null. */
    public static PokeBall get(String name) {
        return REGISTRY.get(name);
    }

    public String getName() {
        return name;
    }

    public double getCatchBonus() {
        return catchBonus;
    }

    public BallLogic getLogic() {
        return logic;
    }
}
