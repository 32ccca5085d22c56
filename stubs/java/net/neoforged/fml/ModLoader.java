package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Stand-in for NeoForge's mod loader: reads every META-INF/neoforge.mods.toml on the class path,
 * constructs the @Mod class of each mod id declared there and loads the mods' en_us.json.
 */
public final class ModLoader {

    /** Translations from the loaded mods' en_us.json, as the game's language table holds them. */
    public static final Map<String, String> LANG = new HashMap<>();

    private ModLoader() {}

    /** Each neoforge.mods.toml on the class path, parsed. */
    public static List<Config> readModsTomls() throws Exception {
        List<Config> tomls = new ArrayList<>();
        // Only the system class loader is searched; NeoForge finds mod files through its own
        // locators.
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = url.openStream()) {
                tomls.add(new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
            }
        }
        return tomls;
    }

    /** Constructs each declared mod with a new mod event bus; returns their containers. */
    public static List<ModContainer> loadMods() throws Exception {
        List<ModContainer> loaded = new ArrayList<>();
        List<Class<?>> modClasses = findAnnotated(Mod.class);
        for (Config toml : readModsTomls()) {
            for (Config mod : toml.<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                for (Class<?> type : modClasses) {
                    if (type.getAnnotation(Mod.class).value().equals(modId)) {
                        ModContainer container = new ModContainer(modId);
                        // Only an (IEventBus, ModContainer) constructor is found here; NeoForge
                        // also accepts other argument lists.
                        type.getConstructor(IEventBus.class, ModContainer.class)
                                .newInstance(BusBuilder.builder().build(), container);
                        loaded.add(container);
                    }
                }
                try (InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                    if (lang != null) {
                        LANG.putAll(new Gson().<Map<String, String>>fromJson(
                                new InputStreamReader(lang, StandardCharsets.UTF_8),
                                new TypeToken<Map<String, String>>() {}.getType()));
                    }
                }
            }
        }
        return loaded;
    }

    /** The classes on the class path that carry the given annotation, as the loader's scan finds them. */
    public static List<Class<?>> findAnnotated(Class<? extends Annotation> annotation) {
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            return scan.getClassesWithAnnotation(annotation).loadClasses();
        }
    }
}
