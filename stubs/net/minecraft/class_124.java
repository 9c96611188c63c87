// Stand-in for Minecraft's Formatting: only the red the mod uses.
package net.minecraft;

public enum class_124 {
	field_1061
}
