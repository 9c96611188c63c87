// Stand-in for Minecraft's Registry: entries by key, each registry known by its own key.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2378<T> {
	static final Map<class_5321<?>, class_2378<?>> REGISTRIES = new HashMap<>();
	private final class_5321<class_2378<T>> key;
	private final Map<class_5321<T>, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

	public class_2378(String name) {
		key = new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", name));
		REGISTRIES.put(key, this);
	}

	/**
	 * Replaces a duplicate key silently; the game's registry throws on one.
	 */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		registry.entries.put(class_5321.method_29179(registry.key, id), new class_6880.class_6883<>(value));
		return value;
	}

	public class_5321<class_2378<T>> method_46765() {
		return key;
	}

	public Stream<class_6880.class_6883<T>> method_42017() {
		return entries.values().stream();
	}

	/**
	 * Throws for a missing key, where the game's registry returns null.
	 */
	public T method_29107(class_5321<T> key) {
		class_6880.class_6883<T> entry = entries.get(key);
		if (entry == null) {
			throw new IllegalStateException("Missing key in " + this.key.method_29177() + ": " + key.method_29177());
		}
		return entry.comp_349();
	}

	public class_6880<T> method_47983(T value) {
		return method_42017().filter(entry -> entry.comp_349() == value).findFirst().orElseThrow();
	}
}
