// Stand-in for Minecraft's Random, over java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * Draws every value from java.util.Random.
 */
public class class_5819 extends Random {
	public static class_5819 method_43053() {
		return new class_5819();
	}

	public double method_43058() {
		return nextDouble();
	}

	public int method_43048(int bound) {
		return nextInt(bound);
	}

	public int method_39332(int min, int max) {
		return min + nextInt(max - min + 1);
	}
}
