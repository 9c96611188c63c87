package com.garmerex.toxicate.mixin;

import com.garmerex.toxicate.Toxicate;
import com.garmerex.toxicate.components.ToxicateComponents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_4081;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public abstract class ScreenHandlerMixin {

    /**
     * Injected at HEAD and cancellable; ci.cancel() skips the vanilla click handling entirely.
     */
    @Inject(method = "internalOnSlotClick", at = @At("HEAD"), cancellable = true)
    private void onSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        class_1703 handler = (class_1703) (Object) this;

        // Only interested in PICKUP with right-click
        if (actionType == class_1713.field_7790 && button == 1) {
            class_1799 cursorStack = handler.method_34255();
            // A negative index has no slot, so the empty stack is used, and isPotion and isFood
            // both reject it.
            class_1799 slotStack = slotIndex >= 0 ? handler.method_7611(slotIndex).method_7677() : class_1799.field_8037;

            // Check for potion on cursor and food in slot
            if (isPotion(cursorStack) && isFood(slotStack)) {
                transferPotionEffects(slotStack, cursorStack, player);
                player.method_56078(class_3417.field_14826);
                handlePotionConsumption(handler, cursorStack, player);
                ci.cancel(); // Cancel the default right-click behavior
            }
            // After the food branch, handlePotionConsumption has shrunk cursorStack, so a single
            // potion is empty here and this check fails.
            if (isPotion(cursorStack) && isPotion(slotStack)) {
                int slotTimesCombined = slotStack.method_58695(ToxicateComponents.TIMES_COMBINED, 0);
                int cursorTimesCombined = cursorStack.method_58695(ToxicateComponents.TIMES_COMBINED, 0);
                // Either input at 4 or more blocks the mix; returning without cancelling lets the
                // vanilla right-click run.
                if (slotTimesCombined >= 4 || cursorTimesCombined >= 4) {
                    player.method_7353(class_2561.method_43470("This potion has been combined too many times!").method_27692(class_124.field_1061), true);
                    player.method_56078(class_3417.field_15008);
                    return;
                }
                combinePotionEffects(slotStack, cursorStack, player);
                player.method_56078(class_3417.field_14826);
                handlePotionConsumption(handler, cursorStack, player);
                ci.cancel(); // Cancel the default right-click behavior
            }
        }
    }

    @Unique
    private void combinePotionEffects(class_1799 slotStack, class_1799 potionStack, class_1657 player) {
        class_1844 potionContents = potionStack.method_58694(class_9334.field_49651);
        class_1844 slotPotionContents = slotStack.method_58694(class_9334.field_49651);
        int slotTimesCombined = slotStack.method_58695(ToxicateComponents.TIMES_COMBINED, 0);
        int cursorTimesCombined = potionStack.method_58695(ToxicateComponents.TIMES_COMBINED, 0);
        // The new count adds both inputs plus one, e.g. 2 and 1 give 4. The caller caps each input
        // at 3, so the most is 7.
        int combinedCount = slotTimesCombined + cursorTimesCombined + 1;

        // isPotion already requires contents on both stacks, so from onSlotClick this normally
        // passes.
        if (potionContents != null && slotPotionContents != null) {
            // Create a map to collect effects by their base type, maintaining the highest amplifier
            Map<class_1291, class_1293> mergedEffectsMap = new HashMap<>();

            // Add effects from slotPotionContents
            for (class_1293 effect : slotPotionContents.method_57397()) {
                // Keyed by effect type; if the slot potion lists a type twice, the later entry
                // replaces the earlier one.
                mergedEffectsMap.put(effect.method_5579().comp_349(), effect);
            }

            // Add effects from potionContents, merging with highest amplifier and duration
            for (class_1293 effect : potionContents.method_57397()) {
                // On an exact tie in amplifier and duration, the slot potion's effect is kept.
                mergedEffectsMap.merge(effect.method_5579().comp_349(), effect, (existing, incoming) -> {
                    if (incoming.method_5578() > existing.method_5578()) {
                        return incoming;  // Higher amplifier wins
                    } else if (incoming.method_5578() == existing.method_5578()
                            && incoming.method_5584() > existing.method_5584()) {
                        return incoming;  // Longer duration wins with same amplifier
                    }
                    return existing;  // Keep existing if neither condition is met
                });
            }

            // Convert the merged effects back into a list
            List<class_1293> combinedEffects = new ArrayList<>(mergedEffectsMap.values());

            // Roll to add an extra negative effect when most effects are positive
            if (hasMajorityPositiveEffects(combinedEffects)) {
                // 20% per combination, e.g. count 3 gives 0.6; counts of 5 or more always add an
                // effect.
                double chance = Math.min(combinedCount * 0.20, 1.0);
                if (player.method_59922().method_43058() < chance) {
                    class_1293 negativeEffect = getRandomNegativeEffect(player.method_59922(), combinedCount);
                    combinedEffects.add(negativeEffect);
                    Toxicate.LOGGER.info(negativeEffect.toString());
                }
            }
            // Roll to add an extra positive effect when most effects are negative
            if (hasMajorityNegativeEffects(combinedEffects)) {
                double chance = Math.min(combinedCount * 0.10, 1.0); // 10% per combination, capped at 100%
                if (player.method_59922().method_43058() < chance) {
                    class_1293 positiveEffect = getRandomPositiveEffect(player.method_59922(), combinedCount);
                    combinedEffects.add(positiveEffect);
                    Toxicate.LOGGER.info(positiveEffect.toString());
                }
            }

            // Keep the slot potion's custom color, falling back to the cursor potion's
            Optional<Integer> mergedColor = slotPotionContents.comp_2379().isPresent() ?
                    slotPotionContents.comp_2379() :
                    potionContents.comp_2379();

            // Resolves the registered mixed potion from the world's registries; this needs the
            // registration in onInitialize to have run.
            class_1842 mixedPotion = player.method_37908().method_30349()
                    .method_30530(class_7923.field_41179.method_46765())
                    .method_29107(Toxicate.MIXED_POTION);
            class_6880<class_1842> mixedPotionEntry = player.method_37908().method_30349()
                    .method_30530(class_7923.field_41179.method_46765())
                    .method_47983(mixedPotion);

            // Update the slotStack's potion contents without applying effects directly
            slotStack.method_57379(ToxicateComponents.TIMES_COMBINED, combinedCount);
            // Replaces the slot potion's contents entirely; the cursor potion is consumed
            // separately by handlePotionConsumption.
            slotStack.method_57379(class_9334.field_49651, new class_1844(
                    Optional.of(mixedPotionEntry),
                    mergedColor,
                    combinedEffects,
                    Optional.empty()
            ));
        }
    }

    @Unique
    private boolean hasMajorityPositiveEffects(List<class_1293> effects) {
        if (effects.isEmpty()) {
            return false; // If there are no effects, there are no majority effects
        }

        int positiveCount = 0;
        int totalCount = effects.size();

        for (class_1293 effect : effects) {
            if (effect.method_5579().comp_349().method_18792() == class_4081.field_18271) {
                positiveCount++;
            }
        }
        // Strict majority by integer division: 3 effects need 2 positives, 4 need 3. Effects of
        // neither category count in the total only.
        return positiveCount > totalCount / 2;
    }

    @Unique
    private class_1293 getRandomNegativeEffect(class_5819 random, int combinedCount) {
        // Collect all harmful effects
        List<class_6880.class_6883<class_1291>> harmfulEffects = class_7923.field_41174.method_42017()
                .filter(entry -> entry.comp_349().method_18792() == class_4081.field_18272)
                .toList();

        // If there are no harmful effects, return a default negative effect
        if (harmfulEffects.isEmpty()) {
            // Fallback of 200 ticks at amplifier 0 when the registry has no effect in the harmful
            // category.
            return new class_1293(class_1294.field_5899, 200, 0);
        }

        // Randomly select a harmful status effect
        class_6880.class_6883<class_1291> effect = harmfulEffects.get(random.method_43048(harmfulEffects.size()));

        // Scale effect duration and amplifier based on the combined count
        int effectDuration = 100;  // Default duration
        int effectAmplifier = 0;   // Default amplifier

        // combinePotionEffects always passes at least 1, so the defaults apply only for 0 or less.
        if (combinedCount > 0) {
            // Duration between 10 and combinedCount + 20 seconds
            effectDuration = class_5819.method_43053().method_39332(10, combinedCount + 20) * 20;
            // Amplifier between 0 and combinedCount
            effectAmplifier = class_5819.method_43053().method_43048(combinedCount + 1);
        }

        return new class_1293(effect, effectDuration, effectAmplifier);
    }

    @Unique
    private boolean hasMajorityNegativeEffects(List<class_1293> effects) {
        if (effects.isEmpty()) {
            return false; // If there are no effects, there are no majority effects
        }

        int negativeCount = 0;
        int totalCount = effects.size();

        for (class_1293 effect : effects) {
            if (effect.method_5579().comp_349().method_18792() == class_4081.field_18272) {
                negativeCount++;
            }
        }
        // Same strict-majority rule as hasMajorityPositiveEffects, counting the harmful category
        // instead.
        return negativeCount > totalCount / 2;
    }

    @Unique
    private class_1293 getRandomPositiveEffect(class_5819 random, int combinedCount) {
        // Collect all beneficial effects
        List<class_6880.class_6883<class_1291>> beneficialEffects = class_7923.field_41174.method_42017()
                .filter(entry -> entry.comp_349().method_18792() == class_4081.field_18271)
                .toList();

        // If there are no beneficial effects, return a default positive effect
        if (beneficialEffects.isEmpty()) {
            return new class_1293(class_1294.field_5924, 200, 0);
        }

        // Randomly select a beneficial status effect
        class_6880.class_6883<class_1291> effect = beneficialEffects.get(random.method_43048(beneficialEffects.size()));

        // Scale effect duration and amplifier based on the combined count
        int effectDuration = 100;  // Default duration
        int effectAmplifier = 0;   // Default amplifier

        if (combinedCount > 0) {
            // Duration between 10 and combinedCount + 15 seconds
            effectDuration = class_5819.method_43053().method_39332(10, combinedCount + 15) * 20;
            // Amplifier between 0 and combinedCount + 3
            effectAmplifier = class_5819.method_43053().method_43048(combinedCount + 4);
        }

        return new class_1293(effect, effectDuration, effectAmplifier);
    }

    @Unique
    private void transferPotionEffects(class_1799 foodStack, class_1799 potionStack, class_1657 player) {
        // Get the potion contents from the potion stack
        class_1844 potionContents = potionStack.method_58694(class_9334.field_49651);
        // Only the potion contents component type is placed in this set.
        LinkedHashSet<class_9331<?>> hiddenComponents = new LinkedHashSet<>();
        hiddenComponents.add(class_9334.field_49651);
        class_10712 tooltipDisplay = new class_10712(false, hiddenComponents);

        if (potionContents != null) {
            // Above 4, four items are split off and infused, e.g. 10 food leaves 6 plain in the
            // slot; 4 or fewer infuse the whole stack.
            if (foodStack.method_7947() > 4) {
                // Remove four items from the stack
                foodStack.method_7934(4);

                // Create a new ItemStack with the same type as foodStack, with four items
                class_1799 infusedStack = foodStack.method_46651(4);
                infusedStack.method_57379(class_9334.field_49651, potionContents);
                infusedStack.method_57379(class_9334.field_56400, tooltipDisplay);

                // Try to add this item to the player's inventory or drop it
                player.method_7270(infusedStack);
            } else {
                // Apply the potion contents directly to the foodStack
                foodStack.method_57379(class_9334.field_49651, potionContents);
                foodStack.method_57379(class_9334.field_56400, tooltipDisplay);
            }
        }
    }

    @Unique
    private void handlePotionConsumption(class_1703 handler, class_1799 potionStack, class_1657 player) {
        // When this check is true, the potion stays on the cursor and no new item is created.
        if (!player.method_68878()) {
            // The cursor gets a fresh stack first; potionStack still refers to the old cursor
            // stack, and that stack is then shrunk.
            handler.method_34254(new class_1799(class_1802.field_8469));
            potionStack.method_7934(1);
        }
    }

    // Helper method to check if the item is a potion
    @Unique
    private boolean isPotion(class_1799 stack) {
        // Needs one of the three accepted item types and potion contents; a potion item without
        // contents is not mixed.
        return !stack.method_7960() && (stack.method_31574(class_1802.field_8574) || stack.method_31574(class_1802.field_8436) || stack.method_31574(class_1802.field_8150))
                && stack.method_57826(class_9334.field_49651);
    }

    // Helper method to check if the item is a food item
    @Unique
    private boolean isFood(class_1799 stack) {
        // Food that already carries potion contents is rejected, so each food stack can be infused
        // only once.
        return !stack.method_7960() && stack.method_57826(class_9334.field_50075)
                && !stack.method_57826(class_9334.field_49651);
    }
}
