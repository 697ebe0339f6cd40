// Stand-in for Minecraft's KeyBinding (class_304): counts the queued presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> registered = new ArrayList<>();
    private final int keyCode;
    private int presses;

    /**
     * Only the key code is kept; the translation key, input type and category are ignored.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    public static void press(int keyCode) {
        for (class_304 binding : registered) {
            if (binding.keyCode == keyCode) binding.presses++;
        }
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
