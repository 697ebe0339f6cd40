// Stand-in for Minecraft's SlotActionType (class_1713): only THROW.
package net.minecraft;

public enum class_1713 { field_7795 }
