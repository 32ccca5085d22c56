package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's Player; keeps the chat lines sent to it. */
public class Player extends LivingEntity {
    /**
     * Minecraft's Player has no such field.
     */
    public final List<String> chat = new ArrayList<>();
}
