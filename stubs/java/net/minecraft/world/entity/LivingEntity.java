package net.minecraft.world.entity;

/** Stand-in for Minecraft's LivingEntity, the type Pixelmon gives as a ball's thrower. */
public class LivingEntity {
}
