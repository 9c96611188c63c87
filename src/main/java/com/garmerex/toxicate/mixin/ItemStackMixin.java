package com.garmerex.toxicate.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_1937;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    /**
     * Runs at HEAD, so the stack's components are read before the vanilla finish logic can change
     * the stack.
     */
    @Inject(method = "finishUsing", at = @At("HEAD"))
    private void applyPotionEffectsFromFood(class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        class_1799 stack = (class_1799) (Object) this; // Cast `this` to ItemStack
        if (user instanceof class_1657 player) {
            // Check if this stack has effects and meets the food criteria
            class_1844 potionContents = stack.method_58694(class_9334.field_49651);
            // Needs both the food and the potion contents components; any other stack is left to
            // the vanilla logic.
            if (stack.method_57826(class_9334.field_50075) && potionContents != null) {
                // Apply each active effect from the stack's potion contents to the player
                potionContents.method_57402(player::method_6092, 1.0f);
            }
        }
    }
}
