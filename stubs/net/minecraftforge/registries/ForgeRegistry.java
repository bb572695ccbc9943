// Host stand-in.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    public void register(ResourceLocation key, V value) {
        // A duplicate key is silently overwritten, whereas Forge's registry rejects it.
        values.put(key, value);
    }

    @Nullable
    public V getValue(ResourceLocation key) {
        return values.get(key);
    }

    @Nullable
    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> e : values.entrySet())
            if (e.getValue() == value)
                return e.getKey();
        return null;
    }
}
