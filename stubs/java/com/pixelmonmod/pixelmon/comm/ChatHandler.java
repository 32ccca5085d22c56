package com.pixelmonmod.pixelmon.comm;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;

/** Stand-in for Pixelmon's ChatHandler: translates the key with the loaded mods' lang and tells a player. */
public class ChatHandler {
    public static void sendChat(LivingEntity entity, String key, Object... args) {
        if (entity instanceof Player player) {
            player.chat.add(String.format(ModLoader.LANG.getOrDefault(key, key), args));
        }
    }
}
