// Stand-in for Minecraft's PotionContentsComponent: a potion, a custom colour, custom effects and a custom name.
package net.minecraft;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Effects list the potion entry's effects first, then the custom ones.
 */
public record class_1844(Optional<class_6880<class_1842>> potion, Optional<Integer> comp_2379, List<class_1293> customEffects, Optional<String> customName) {
	public List<class_1293> method_57397() {
		return Stream.concat(potion.stream().flatMap(entry -> Stream.of(entry.comp_349().effects())), customEffects.stream()).toList();
	}

	public void method_57402(Consumer<class_1293> consumer, float durationMultiplier) {
		for (class_1293 effect : method_57397()) {
			consumer.accept(new class_1293(effect.method_5579(), (int) (effect.method_5584() * durationMultiplier), effect.method_5578()));
		}
	}
}
