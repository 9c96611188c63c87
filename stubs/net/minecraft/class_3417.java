// Stand-in for Minecraft's SoundEvents: the two sounds the mod plays, named by their fields.
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_14826 = new class_3414("field_14826");
	public static final class_3414 field_15008 = new class_3414("field_15008");
}
