// Stand-in for Minecraft's Entity (class_1297): a world, a UUID and a removed flag.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) { this.world = world; }

    public class_1937 method_73183() { return world; }

    public boolean method_31481() { return removed; }

    public UUID method_5667() { return uuid; }

    public void remove() { removed = true; }

    public void setUuid(UUID uuid) { this.uuid = uuid; }
}
