// Stand-in for Minecraft's ScreenHandler: slots, a cursor stack, and a plain right-click that swaps them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
	public final List<class_1735> slots = new ArrayList<>();
	private class_1799 cursorStack = class_1799.field_8037;

	public class_1735 method_7611(int index) {
		return slots.get(index);
	}

	public class_1799 method_34255() {
		return cursorStack;
	}

	public void method_34254(class_1799 stack) {
		cursorStack = stack;
	}

	public void internalOnSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		class_1735 slot = method_7611(slotIndex);
		class_1799 slotStack = slot.stack;
		slot.stack = cursorStack;
		cursorStack = slotStack;
	}
}
