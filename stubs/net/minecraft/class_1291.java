// Stand-in for Minecraft's StatusEffect: a name and its category.
package net.minecraft;

public record class_1291(String name, class_4081 method_18792) {
}
