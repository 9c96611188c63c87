// Stand-in for Minecraft's LivingEntity: keeps the status effects added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1309 {
	public final List<class_1293> effects = new ArrayList<>();

	public void method_6092(class_1293 effect) {
		effects.add(effect);
	}
}
