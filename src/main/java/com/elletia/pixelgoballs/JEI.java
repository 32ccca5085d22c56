/*
 * Registers a JEI plugin that makes JEI treat Pixelmon poke balls and poke ball lids with
 * different NBT data as separate subtypes.
 */
package com.elletia.pixelgoballs;

import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class JEI implements IModPlugin {
    /**
     * Namespaced ID that JEI uses to identify this plugin, returned by getPluginUid.
     */
    public static final ResourceLocation UID = new ResourceLocation("pixelgoballs", "jei");
    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration)  {
            // Without these calls, JEI would merge every NBT variant of each item into one entry.
            registration.useNbtForSubtypes(PixelmonItems.poke_ball);    
            registration.useNbtForSubtypes(PixelmonItems.poke_ball_lid);  
    }

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }
    
}
