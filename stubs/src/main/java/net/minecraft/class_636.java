// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): throwing from the player's own screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public final List<class_1799> thrown = new ArrayList<>();

    /**
     * Any action type throws here, unlike Minecraft's, which acts by type.
     */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        if (syncId != 0 || slotId < 9 || slotId > 44) return;
        class_1799 stack = player.method_31548().method_5438(slotId >= 36 ? slotId - 36 : slotId);
        if (stack.isEmpty()) return;
        int taken = button == 1 ? stack.count : 1;
        stack.count -= taken;
        thrown.add(new class_1799(stack.item, taken));
    }
}
