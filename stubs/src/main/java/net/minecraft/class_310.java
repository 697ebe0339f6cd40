// Stand-in for Minecraft's client (class_310): the local player, the open screen, the tick and the render.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_636 field_1761 = new class_636();
    public class_437 screen;

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(427);
    }

    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    public void render() { if (screen != null) screen.method_25394(new class_332(), 0, 0, 0); }
}
