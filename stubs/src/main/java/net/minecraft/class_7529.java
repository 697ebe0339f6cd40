// Stand-in for Minecraft's EditBoxWidget (class_7529) and its builder: holds text up to its max length.
package net.minecraft;

public class class_7529 extends class_339 {
    private String text = "";
    private int maxLength = Integer.MAX_VALUE;

    private class_7529(int x, int y, class_2561 message) { super(x, y, message); }

    public static Builder method_71507() { return new Builder(); }

    public void method_44400(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public void method_44402(int maxLength) { this.maxLength = maxLength; }

    public String method_44405() { return text; }

    public static class Builder {
        private int x, y;

        public Builder method_71508(int x) {
            this.x = x;
            return this;
        }

        public Builder method_71512(int y) {
            this.y = y;
            return this;
        }

        public Builder method_71510(class_2561 placeholder) { return this; }

        /**
         * Width, height, renderer and the placeholder above are dropped; Minecraft's builder uses
         * them.
         */
        public class_7529 method_71509(class_327 textRenderer, int width, int height, class_2561 message) {
            return new class_7529(x, y, message);
        }
    }
}
