// Stand-in for Minecraft's registry with a default entry: ids and values in registration order; an
// unknown id gives the default value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public DefaultedRegistry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    public T register(ResourceLocation key, T value) {
        values.put(key, value);
        keys.put(value, key);
        return value;
    }

    public T get(ResourceLocation key) {
        return values.getOrDefault(key, values.get(defaultKey));
    }

    public ResourceLocation getKey(T value) {
        return keys.getOrDefault(value, defaultKey);
    }

    public Stream<T> stream() {
        return values.values().stream();
    }
}
