package com.pixelmonmod.pixelmon.api.registries;

import net.minecraft.world.item.Item;

/** Stand-in for Pixelmon's item registry: the two items the mod names. */
public class PixelmonItems {
    public static final Item poke_ball = new Item("pixelmon:poke_ball");
    public static final Item poke_ball_lid = new Item("pixelmon:poke_ball_lid");
}
