// Stand-in for DFU's Codec.
package com.mojang.serialization;

import java.util.Map;

public interface Codec<A> {
    Codec<Float> FLOAT = o -> ((Number) o).floatValue();
    Codec<Boolean> BOOL = o -> (Boolean) o;
    A decode(Object stored);
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public void encode(A value, Map<String, Object> map) { map.put(name, value); }
            public A decode(Map<String, Object> map) { return Codec.this.decode(map.get(name)); }
        };
    }
}
