// Stand-in for Minecraft's DrawContext (class_332): draws nothing.
package net.minecraft;

public class class_332 {
}
