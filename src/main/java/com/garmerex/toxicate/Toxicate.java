/*
 * Runs once at mod load: logs a message, calls ToxicateComponents.initialize so that class's
 * static registration runs, then registers an entry named toxicate:mixed_potion in the registry
 * that MIXED_POTION's key points to.
 */
package com.garmerex.toxicate;

import com.garmerex.toxicate.components.ToxicateComponents;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Toxicate implements ModInitializer {
	public static final String MOD_ID = "toxicate";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * This key names the same registry and id used in onInitialize, so the registered entry can
	 * later be looked up by this key.
	 */
	public static final class_5321<class_1842> MIXED_POTION = class_5321.method_29179(class_7923.field_41179.method_46765(), class_2960.method_60655(MOD_ID, "mixed_potion"));

	@Override
	public void onInitialize() {
		LOGGER.info("Poisoning your friends! - Toxicate has loaded");

		ToxicateComponents.initialize();

		class_2378.method_10230(class_7923.field_41179, MIXED_POTION.method_29177(), new class_1842("mixed_potion"));
	}
}
