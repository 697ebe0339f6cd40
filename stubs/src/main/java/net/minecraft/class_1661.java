// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots, the hotbar 0-8 first.
package net.minecraft;

public class class_1661 {
    private final class_1799[] slots = new class_1799[36];

    public class_1661() { for (int i = 0; i < 36; i++) slots[i] = new class_1799(null, 0); }

    public class_1799 method_5438(int slot) { return slots[slot]; }

    public void set(int slot, class_1799 stack) { slots[slot] = stack; }

    public int method_7376() {
        for (int i = 0; i < 36; i++) {
            if (slots[i].isEmpty()) return i;
        }
        return -1;
    }

    public void insert(class_1799 stack) {
        for (class_1799 slot : slots) {
            if (!slot.isEmpty() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.count, slot.method_7914() - slot.count);
                slot.count += moved;
                stack.count -= moved;
            }
        }
        int empty = method_7376();
        // The rest goes whole into one empty slot; Minecraft's inventory caps each slot at the
        // stack size.
        if (!stack.isEmpty() && empty != -1) {
            slots[empty] = new class_1799(stack.item, stack.count);
            stack.count = 0;
        }
    }
}
