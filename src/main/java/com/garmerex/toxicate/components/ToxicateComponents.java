/*
 * Holds one integer data component, saved with Codec.INT under the id toxicate:times_combined;
 * calling the empty initialize method loads this class, which runs the registration.
 */
package com.garmerex.toxicate.components;

import com.garmerex.toxicate.Toxicate;
import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ToxicateComponents {

	public static void initialize() {
	}

	/**
	 * Stacks that lack this component are read with a default of 0.
	 */
	public static final class_9331<Integer> TIMES_COMBINED = class_2378.method_10230(class_7923.field_49658,
			class_2960.method_60655(Toxicate.MOD_ID, "times_combined"), class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880()
	);
}
