// Stand-in for Minecraft's Item (class_1792): how many fit in one stack.
package net.minecraft;

public class class_1792 {
    final int maxCount;

    public class_1792(int maxCount) { this.maxCount = maxCount; }
}
