// Stand-in for Forge's ModLoadingContext: what the mod being loaded registers, its configs and extension points.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    static ModLoadingContext active;

    final String modId;
    final IEventBus modBus = new IEventBus();
    final Map<ModConfig.Type, ForgeConfigSpec> configs = new LinkedHashMap<>();
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    ModLoadingContext(String modId) { this.modId = modId; }
    /**
     * Null until the loader sets a context, unlike Forge, which keeps one per thread.
     */
    public static ModLoadingContext get() { return active; }
    public String getActiveNamespace() { return modId; }
    public IEventBus getModEventBus() { return modBus; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensionPoints.put(point, extension); }

    public <T> T getExtensionPoint(Class<T> point) {
        Supplier<?> extension = extensionPoints.get(point);
        return extension == null ? null : point.cast(extension.get());
    }
}
