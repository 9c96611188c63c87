// Stand-in for Minecraft's Registries: the three registries the mod uses, with the game's status effects.
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_1842> field_41179 = new class_2378<>("potion");
	public static final class_2378<class_1291> field_41174 = new class_2378<>("mob_effect");
	public static final class_2378<class_9331<?>> field_49658 = new class_2378<>("data_component_type");

	static {
		class_6880<class_1291> bootstrap = class_1294.field_5899;
	}
}
