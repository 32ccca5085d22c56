/*
 * Holds only two of JEI's plugin hooks.
 */
package mezz.jei.api;

import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for JEI's IModPlugin. */
public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerItemSubtypes(ISubtypeRegistration registration) {
    }
}
