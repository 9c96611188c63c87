// Stand-in for Minecraft's FoodComponent: only the nutrition.
package net.minecraft;

public record class_4174(int nutrition) {
}
