// Stand-in for NeoForge.
package net.neoforged.neoforge.common.util;

import java.util.function.Supplier;

public interface Lazy<T> extends Supplier<T> {
	static <T> Lazy<T> of(Supplier<T> supplier) {
		return new Lazy<>() {
			private T value;
			public T get() {
				// A null result is fetched again here; NeoForge calls the supplier once.
				if (value == null) value = supplier.get();
				return value;
			}
		};
	}
}
