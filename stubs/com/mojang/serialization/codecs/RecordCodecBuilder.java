// Stand-in for DFU (shape only).
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.function.*;

public class RecordCodecBuilder<O, F> {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
	public static class Instance<O> {
		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) { return new P2<>(); }
	}
	public static class P2<O, F1, F2> {
		/**
		 * Returns an empty codec that ignores the constructor, unlike DFU's working one.
		 */
		public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) { return new MapCodec<>() {}; }
	}
}
