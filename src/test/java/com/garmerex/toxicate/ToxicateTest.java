/*
 * Exercises the mod's potion right-click handling through the stub game classes. Tests build
 * stacks with the potion and food helpers, and rightClick places the slot stack, sets the cursor
 * and runs the handler's slot click, returning what the slot holds afterwards. The stub click only
 * swaps cursor and slot, so a slot that comes back holding the original cursor object shows the
 * mod left the click to vanilla. World, player and handler are instance fields, so each test
 * starts with no inventory, effects, messages or sounds.
 */
package com.garmerex.toxicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garmerex.toxicate.components.ToxicateComponents;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class ToxicateTest {
	/**
	 * JUnit builds a new instance for each test method, but the registries behind this world are
	 * static in the stubs, so registrations persist across tests.
	 */
	private final class_1937 world = new class_1937();
	private final class_1657 player = new class_1657(world);
	private final class_1703 handler = new class_1703();

	/**
	 * The stub effect instance is a record, so assertEquals compares effect, duration and
	 * amplifier, while assertSame checks which instance was kept.
	 */
	private static final class_1293 REGENERATION = new class_1293(class_1294.field_5924, 900, 0);
	private static final class_1293 POISON = new class_1293(class_1294.field_5899, 400, 1);

	/**
	 * No base potion is set, so every effect is a custom effect; the combine counter is written
	 * even when it is 0.
	 */
	private static class_1799 potion(int timesCombined, Optional<Integer> color, class_1293... effects) {
		class_1799 potion = new class_1799(class_1802.field_8574);
		potion.method_57379(class_9334.field_49651, new class_1844(Optional.empty(), color, List.of(effects), Optional.empty()));
		potion.method_57379(ToxicateComponents.TIMES_COMBINED, timesCombined);
		return potion;
	}

	private static class_1799 food(int count) {
		class_1799 food = new class_1799(new class_1792("bread"), count);
		food.method_57379(class_9334.field_50075, new class_4174(5));
		return food;
	}

	/**
	 * Each call appends a new slot, so a second call in one test clicks a fresh slot rather than
	 * the earlier one.
	 */
	private class_1799 rightClick(class_1799 cursor, class_1799 slot, int button) {
		handler.slots.add(new class_1735(slot));
		handler.method_34254(cursor);
		handler.internalOnSlotClick(handler.slots.size() - 1, button, class_1713.field_7790, player);
		return handler.method_7611(handler.slots.size() - 1).method_7677();
	}

	private static List<class_1293> effects(class_1799 stack) {
		return stack.method_58694(class_9334.field_49651).method_57397();
	}

	@Test
	void startRegistersMixedPotionAndTimesCombined() {
		var registries = world.method_30349();
		assertEquals("mixed_potion", registries.method_30530(class_7923.field_41179.method_46765()).method_29107(Toxicate.MIXED_POTION).name());
		var componentTypes = registries.method_30530(class_7923.field_49658.method_46765());
		// Passes only if the mod registered this very object under toxicate:times_combined in the
		// component registry; a missing key makes the stub throw.
		var key = class_5321.method_29179(class_7923.field_49658.method_46765(), class_2960.method_60655("toxicate", "times_combined"));
		assertSame(ToxicateComponents.TIMES_COMBINED, componentTypes.method_29107(key));
	}

	@Test
	void potionInfusesFoodAndTurnsIntoGlassBottle() {
		class_1799 slot = rightClick(potion(0, Optional.empty(), POISON), food(4), 1);
		assertEquals(4, slot.method_7947());
		assertEquals(List.of(POISON), effects(slot));
		assertEquals(new class_10712(false, Set.of(class_9334.field_49651)), slot.method_58694(class_9334.field_56400));
		assertTrue(handler.method_34255().method_31574(class_1802.field_8469));
		assertEquals(List.of(class_3417.field_14826), player.sounds);
	}

	@Test
	void potionOntoPotionMixesThem() {
		// Counts 2 and 1 plus this mix give 4, and the cursor's red is kept while the slot potion
		// has no colour.
		class_1799 slot = rightClick(potion(2, Optional.of(0xFF0000), REGENERATION), potion(1, Optional.empty(), POISON), 1);
		class_1844 contents = slot.method_58694(class_9334.field_49651);
		assertEquals("mixed_potion", contents.potion().orElseThrow().comp_349().name());
		assertEquals(Set.of(POISON, REGENERATION), Set.copyOf(contents.method_57397()));
		assertEquals(Optional.of(0xFF0000), contents.comp_2379());
		assertEquals(4, slot.method_58695(ToxicateComponents.TIMES_COMBINED, 0));
		assertTrue(handler.method_34255().method_31574(class_1802.field_8469));
		assertEquals(List.of(class_3417.field_14826), player.sounds);
	}

	@Test
	void eatingInfusedFoodGivesOnlyPlayersItsEffects() {
		// Effects go to the player in order and none to a plain living entity, and each
		// finishUsing takes one loaf, from 2 down to 0.
		class_1799 slot = rightClick(potion(0, Optional.empty(), POISON, REGENERATION), food(2), 1);
		slot.finishUsing(world, player);
		assertEquals(List.of(POISON, REGENERATION), player.effects);
		class_1309 animal = new class_1309();
		slot.finishUsing(world, animal);
		assertEquals(List.of(), animal.effects);
		assertEquals(0, slot.method_7947());
	}

	@Test
	void mixingKeepsHigherAmplifierThenLongerDurationThenSlotEffect() {
		// Amplifier beats duration: cursor poison at amplifier 2 for 50 ticks beats slot poison at
		// 1 for 100, and slot regeneration at 1 for 100 beats cursor regeneration at 0 for 900.
		class_1293 slotRegeneration = new class_1293(class_1294.field_5924, 100, 1);
		class_1293 higherPoison = new class_1293(class_1294.field_5899, 50, 2);
		class_1799 slot = rightClick(potion(0, Optional.empty(), higherPoison, new class_1293(class_1294.field_5924, 900, 0)),
				potion(0, Optional.empty(), new class_1293(class_1294.field_5899, 100, 1), slotRegeneration), 1);
		assertEquals(Set.of(higherPoison, slotRegeneration), Set.copyOf(effects(slot)));

		// With equal amplifiers the longer duration wins (poison 200 over 100); regeneration ties
		// on both, and assertSame shows the slot's own instance is kept.
		class_1293 tiedRegeneration = new class_1293(class_1294.field_5924, 100, 0);
		class_1293 longerPoison = new class_1293(class_1294.field_5899, 200, 0);
		slot = rightClick(potion(0, Optional.empty(), longerPoison, new class_1293(class_1294.field_5924, 100, 0)),
				potion(0, Optional.empty(), new class_1293(class_1294.field_5899, 100, 0), tiedRegeneration), 1);
		assertEquals(Set.of(longerPoison, tiedRegeneration), Set.copyOf(effects(slot)));
		assertSame(tiedRegeneration, effects(slot).stream().filter(tiedRegeneration::equals).findFirst().orElseThrow());
	}

	@Test
	void mixingAtCountFiveAlwaysAddsHarmfulEffectToBeneficialPotion() {
		// Counts 1 and 3 plus this mix reach 5; the two regenerations merge into one effect and a
		// poison effect follows it.
		class_1799 slot = rightClick(potion(1, Optional.empty(), REGENERATION), potion(3, Optional.empty(), REGENERATION), 1);
		assertEquals(5, slot.method_58695(ToxicateComponents.TIMES_COMBINED, 0));
		assertEquals(2, effects(slot).size());
		assertSame(class_1294.field_5899, effects(slot).get(1).method_5579());
	}

	@Test
	void potionCombinedFourTimesIsRefusedAndVanillaClickRuns() {
		// Counts 0 and 4 also total 5, like the previous test, yet this mix is refused, so refusal
		// rests on one potion reaching 4, not on the sum.
		class_1799 cursor = potion(0, Optional.empty(), REGENERATION);
		class_1799 slotPotion = potion(4, Optional.empty(), POISON);
		// Once refused, the stub's plain swap puts the untouched cursor in the slot and the slot
		// potion on the cursor.
		assertSame(cursor, rightClick(cursor, slotPotion, 1));
		assertSame(slotPotion, handler.method_34255());
		assertEquals(List.of(REGENERATION), effects(cursor));
		class_2561 message = class_2561.method_43470("This potion has been combined too many times!").method_27692(class_124.field_1061);
		assertEquals(List.of(Map.entry(message, true)), player.messages);
		assertEquals(List.of(class_3417.field_15008), player.sounds);
	}

	@Test
	void moreThanFourFoodSplitsFourInfusedIntoInventory() {
		// Five food: one stays uninfused in the slot and four infused go to the player, which the
		// stub appends to its inventory list.
		class_1799 slot = rightClick(potion(0, Optional.empty(), POISON), food(5), 1);
		assertEquals(1, slot.method_7947());
		assertFalse(slot.method_57826(class_9334.field_49651));
		assertEquals(1, player.inventory.size());
		class_1799 infused = player.inventory.get(0);
		assertEquals(4, infused.method_7947());
		assertEquals(List.of(POISON), effects(infused));
		assertTrue(infused.method_57826(class_9334.field_56400));
	}

	@Test
	void creativePlayerKeepsThePotion() {
		// In creative mode the food is still infused, but the same cursor potion stays, at count
		// 1.
		player.creative = true;
		class_1799 cursor = potion(0, Optional.empty(), POISON);
		class_1799 slot = rightClick(cursor, food(1), 1);
		assertEquals(List.of(POISON), effects(slot));
		assertSame(cursor, handler.method_34255());
		assertEquals(1, cursor.method_7947());
	}

	@Test
	void infusedFoodAndLeftClickAreLeftToVanillaClick() {
		class_1799 cursor = potion(0, Optional.empty(), POISON);
		class_1799 infused = food(1);
		// Food already holding potion contents is not infused again, and a left click on plain
		// food is also left alone; neither plays a sound.
		infused.method_57379(class_9334.field_49651, new class_1844(Optional.empty(), Optional.empty(), List.of(REGENERATION), Optional.empty()));
		assertSame(cursor, rightClick(cursor, infused, 1));
		assertSame(infused, handler.method_34255());

		class_1799 plain = food(1);
		assertSame(cursor, rightClick(cursor, plain, 0));
		assertFalse(plain.method_57826(class_9334.field_49651));
		assertEquals(List.of(), player.sounds);
	}
}
