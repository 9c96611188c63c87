// Stand-in for Minecraft's Items: the potions and the glass bottle.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8574 = new class_1792("potion");
	public static final class_1792 field_8436 = new class_1792("splash_potion");
	public static final class_1792 field_8150 = new class_1792("lingering_potion");
	public static final class_1792 field_8469 = new class_1792("glass_bottle");
}
