// Stand-in for Minecraft's ButtonWidget (class_4185) and its builder: pressing runs the press action.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 action;

    private class_4185(int x, int y, class_2561 message, class_4241 action) {
        super(x, y, message);
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(message, action);
    }

    public void press() { action.onPress(this); }

    public interface class_4241 { void onPress(class_4185 button); }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        private int x, y;

        private class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        /**
         * Width and height are dropped and the tooltip setter below keeps nothing; Minecraft's
         * builder keeps both.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            return this;
        }

        public class_7840 method_46436(class_7919 tooltip) { return this; }

        public class_4185 method_46431() { return new class_4185(x, y, message, action); }
    }
}
