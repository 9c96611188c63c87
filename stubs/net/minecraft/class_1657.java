// Stand-in for Minecraft's PlayerEntity: its world, random and game mode; keeps what it is given, told and played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
	public final List<class_1799> inventory = new ArrayList<>();
	public final List<Map.Entry<class_2561, Boolean>> messages = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();
	public class_5819 random = class_5819.method_43053();
	public boolean creative;
	private final class_1937 world;

	public class_1657(class_1937 world) {
		this.world = world;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_5819 method_59922() {
		return random;
	}

	public boolean method_68878() {
		return creative;
	}

	/**
	 * Appends each stack separately, without merging or a size limit, unlike the game's inventory.
	 */
	public void method_7270(class_1799 stack) {
		inventory.add(stack);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(Map.entry(message, overlay));
	}

	public void method_56078(class_3414 sound) {
		sounds.add(sound);
	}
}
