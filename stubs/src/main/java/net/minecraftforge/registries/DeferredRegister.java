// Stand-in for Forge's DeferredRegister: entries made and put into their registry when the loader posts RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modId;
    private final List<RegistryObject<T>> entries = new ArrayList<>();
    private final List<Supplier<? extends T>> suppliers = new ArrayList<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modId) { this.registry = registry; this.modId = modId; }
    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modId) { return new DeferredRegister<>(registry, modId); }

    /**
     * Duplicate names are accepted here; Forge throws on them.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modId, name));
        @SuppressWarnings("unchecked")
        RegistryObject<T> asT = (RegistryObject<T>) entry;
        entries.add(asT);
        suppliers.add(supplier);
        return entry;
    }

    public void register(IEventBus bus) { bus.register(this); }

    @SubscribeEvent
    public void fill(RegisterEvent event) {
        for (int i = 0; i < entries.size(); i++) {
            T value = suppliers.get(i).get();
            registry.register(entries.get(i).getId(), value);
            entries.get(i).value = value;
        }
    }
}
