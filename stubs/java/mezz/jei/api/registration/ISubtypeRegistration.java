package mezz.jei.api.registration;

import net.minecraft.world.item.Item;

/** Stand-in for JEI's ISubtypeRegistration. */
public interface ISubtypeRegistration {
    /** JEI tells the stacks of these items apart by their NBT. */
    void useNbtForSubtypes(Item... items);
}
