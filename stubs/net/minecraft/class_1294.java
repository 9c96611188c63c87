// Stand-in for Minecraft's StatusEffects: two of the game's effects, registered in the status effect registry.
package net.minecraft;

public class class_1294 {
	public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272);
	public static final class_6880<class_1291> field_5924 = register("regeneration", class_4081.field_18271);

	private static class_6880<class_1291> register(String name, class_4081 category) {
		class_1291 effect = class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("minecraft", name), new class_1291(name, category));
		return class_7923.field_41174.method_47983(effect);
	}
}
