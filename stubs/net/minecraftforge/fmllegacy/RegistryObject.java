// Host stand-in.
package net.minecraftforge.fmllegacy;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ForgeRegistry<? super T> registry;

    public RegistryObject(ResourceLocation name, ForgeRegistry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    /** Fails until the registry event has filled the entry. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks up the registry on every call, whereas Forge's RegistryObject caches the value.
        Object value = registry.getValue(name);
        if (value == null)
            throw new NullPointerException("Registry Object not present: " + name);
        return (T) value;
    }
}
