// Stand-in for Minecraft's SlotActionType: only pick up.
package net.minecraft;

public enum class_1713 {
	field_7790
}
