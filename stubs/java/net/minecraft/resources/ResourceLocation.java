package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceLocation: a namespaced id printed as {@code namespace:path}. */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * No character checks here, unlike Minecraft, which rejects invalid ids.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
