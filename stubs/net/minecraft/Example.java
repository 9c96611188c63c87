// Stand-in for the game's side of play: a player right-clicks a potion onto food and onto a potion, then eats the food.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/**
 * Each step puts a new regeneration potion (900 ticks, amplifier 0) on the cursor before clicking
 * slot 0 or 1; potions carry one custom effect and no base potion, and state prints after each
 * step.
 */
public class Example {
	public static void main(String[] args) {
		class_1937 world = new class_1937();
		class_1657 player = new class_1657(world);
		class_1703 handler = new class_1703();
		class_1799 bread = new class_1799(new class_1792("bread"), 6);
		bread.method_57379(class_9334.field_50075, new class_4174(5));
		handler.slots.add(new class_1735(bread));
		handler.slots.add(new class_1735(potion(class_1294.field_5899, 400, 1)));

		handler.method_34254(potion(class_1294.field_5924, 900, 0));
		handler.internalOnSlotClick(0, 1, class_1713.field_7790, player);
		show("Right-click a regeneration potion onto 6 bread", handler, player);

		handler.method_34254(potion(class_1294.field_5924, 900, 0));
		handler.internalOnSlotClick(1, 1, class_1713.field_7790, player);
		show("Right-click a regeneration potion onto a poison potion", handler, player);

		player.inventory.get(0).finishUsing(world, player);
		show("Finish eating one infused bread", handler, player);
	}

	private static class_1799 potion(class_6880<class_1291> effect, int duration, int amplifier) {
		class_1799 potion = new class_1799(class_1802.field_8574);
		potion.method_57379(class_9334.field_49651, new class_1844(Optional.empty(), Optional.empty(), List.of(new class_1293(effect, duration, amplifier)), Optional.empty()));
		return potion;
	}

	private static void show(String step, class_1703 handler, class_1657 player) {
		System.out.println(step + ":");
		for (class_1735 slot : handler.slots) {
			System.out.println("  slot: " + describe(slot.method_7677()));
		}
		System.out.println("  cursor: " + describe(handler.method_34255()));
		player.inventory.forEach(stack -> System.out.println("  inventory: " + describe(stack)));
		System.out.println("  effects: " + player.effects + ", messages: " + player.messages + ", sounds: " + player.sounds);
	}

	private static String describe(class_1799 stack) {
		class_1844 contents = stack.method_58694(class_9334.field_49651);
		return stack + (contents == null ? "" : " " + contents.potion().map(entry -> entry.comp_349().name()).orElse("") + " " + contents.method_57397());
	}
}
