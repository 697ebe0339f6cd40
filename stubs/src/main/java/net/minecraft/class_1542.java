// Stand-in for Minecraft's ItemEntity (class_1542): a stack that a touching player picks up.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private int field_7202;
    private UUID field_41893;

    public class_1542(class_1937 world, class_1799 stack) {
        super(null, world);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    public void setPickupDelay(int ticks) { field_7202 = ticks; }

    public void setOwner(UUID owner) { field_41893 = owner; }

    /**
     * Picks up in any world; Minecraft's ItemEntity does this only in a server world.
     */
    public void method_5694(class_1657 player) {
        if (field_7202 == 0 && (field_41893 == null || field_41893.equals(player.method_5667()))) {
            player.method_31548().insert(stack);
            if (stack.isEmpty()) remove();
        }
    }
}
