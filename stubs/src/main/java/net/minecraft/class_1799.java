// Stand-in for Minecraft's ItemStack (class_1799): an item and a count, empty at count 0.
package net.minecraft;

public class class_1799 {
    final class_1792 item;
    int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }

    /**
     * Empty stacks give null here; Minecraft's gives the air item.
     */
    public class_1792 method_7909() { return isEmpty() ? null : item; }

    public int method_7947() { return count; }

    public int method_7914() { return item.maxCount; }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.method_7909() == right.method_7909();
    }
}
