// Stand-in for DFU (shape only).
package com.mojang.serialization;

public interface Codec<A> {
	Codec<Float> FLOAT = new Codec<>() {};
	Codec<Boolean> BOOL = new Codec<>() {};
	default MapCodec<A> fieldOf(String name) { return new MapCodec<>() {}; }
}
