// Stand-in for Minecraft's ComponentType, with its builder; nothing is serialized here, so the codec is not kept.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9331<T> {
	public static <T> Builder<T> method_57873() {
		return new Builder<>();
	}

	public static class Builder<T> {
		public Builder<T> method_57881(Codec<T> codec) {
			return this;
		}

		public class_9331<T> method_57880() {
			return new class_9331<>();
		}
	}
}
