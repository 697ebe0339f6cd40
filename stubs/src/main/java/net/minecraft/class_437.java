// Stand-in for Minecraft's Screen (class_437): a title, a width and the widgets its init adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected final class_327 field_22793 = new class_327();
    protected int field_22789;
    public final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    /**
     * Only a width is set; Minecraft's init also takes the client and a height.
     */
    public void init(int width) {
        field_22789 = width;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37063(class_339 widget) { children.add(widget); }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    protected void method_52752(class_332 context) {
    }

    public boolean method_25421() { return true; }
}
