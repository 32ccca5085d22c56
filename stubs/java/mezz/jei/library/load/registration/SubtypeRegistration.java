package mezz.jei.library.load.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.world.item.Item;
import net.neoforged.fml.ModLoader;

/**
 * Stand-in for JEI's subtype registration and the plugin loading around it: records the items each
 * @JeiPlugin hands over to be told apart by NBT.
 */
public class SubtypeRegistration implements ISubtypeRegistration {
    public final List<Item> nbtItems = new ArrayList<>();

    @Override
    public void useNbtForSubtypes(Item... items) {
        // Only records the items, where JEI registers an NBT subtype interpreter for each.
        nbtItems.addAll(List.of(items));
    }

    /** Runs each @JeiPlugin class as JEI does; returns what each registered, by plugin uid. */
    public static Map<String, SubtypeRegistration> runPlugins() throws Exception {
        Map<String, SubtypeRegistration> registered = new LinkedHashMap<>();
        for (Class<?> type : ModLoader.findAnnotated(JeiPlugin.class)) {
            IModPlugin plugin = (IModPlugin) type.getConstructor().newInstance();
            SubtypeRegistration registration = new SubtypeRegistration();
            plugin.registerItemSubtypes(registration);
            registered.put(plugin.getPluginUid().toString(), registration);
        }
        return registered;
    }
}
