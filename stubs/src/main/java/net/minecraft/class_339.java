// Stand-in for Minecraft's ClickableWidget (class_339): a position and a message.
package net.minecraft;

public abstract class class_339 {
    public final int x, y;
    public class_2561 message;

    protected class_339(int x, int y, class_2561 message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }
}
