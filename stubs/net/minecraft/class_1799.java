// Stand-in for Minecraft's ItemStack: an item, a count and a map of components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	public int method_7947() {
		return count;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public class_1799 method_46651(int count) {
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<? extends T> type) {
		return (T) components.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		return (T) components.getOrDefault(type, fallback);
	}

	public <T> void method_57379(class_9331<? super T> type, T value) {
		components.put(type, value);
	}

	public boolean method_57826(class_9331<?> type) {
		return components.containsKey(type);
	}

	/**
	 * Only lowers the count by one and ignores world and user; the game's version hands the call
	 * to the item instead.
	 */
	public class_1799 finishUsing(class_1937 world, class_1309 user) {
		method_7934(1);
		return this;
	}

	@Override
	public String toString() {
		return count + " " + item;
	}
}
