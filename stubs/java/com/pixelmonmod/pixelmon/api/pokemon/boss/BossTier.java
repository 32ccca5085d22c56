package com.pixelmonmod.pixelmon.api.pokemon.boss;

/** Stand-in for Pixelmon's BossTier: a tier id, every tier but "notboss" being a boss. */
public class BossTier {
    private final String id;

    public BossTier(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }

    public boolean isBoss() {
        return !"notboss".equals(id);
    }
}
