// Stand-in for Minecraft's Registry (class_2378): values by id and ids by value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> values = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public T register(String id, T value) {
        class_2960 identifier = class_2960.method_12829(id);
        values.put(identifier, value);
        ids.put(value, identifier);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.get(value); }

    public T method_63535(class_2960 id) { return values.get(id); }
}
