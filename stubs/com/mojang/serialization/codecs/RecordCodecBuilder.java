// Stand-in for DFU's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) { return new P2<>(a, b); }
    }
    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new MapCodec<>() {
                public void encode(O value, Map<String, Object> map) { a.field.encode(a.getter.apply(value), map); b.field.encode(b.getter.apply(value), map); }
                public O decode(Map<String, Object> map) { return constructor.apply(a.field.decode(map), b.field.decode(map)); }
            };
        }
    }
}
