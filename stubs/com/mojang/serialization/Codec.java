// Stand-in for DataFixerUpper's Codec, which is not served here: only the INT constant the mod names.
package com.mojang.serialization;

public interface Codec<A> {
	Codec<Integer> INT = new Codec<>() {};
}
