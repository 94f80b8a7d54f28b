// Stand-in for Forge's registries: entries by id, in the order they were registered.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    void register(ResourceLocation id, T value) { entries.put(id, value); }
    /**
     * Unknown ids give null; Forge's item registry gives its default, air.
     */
    public T getValue(ResourceLocation id) { return entries.get(id); }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) { if (entry.getValue() == value) return entry.getKey(); }
        return null;
    }

    public Map<ResourceLocation, T> getEntries() { return entries; }
}
