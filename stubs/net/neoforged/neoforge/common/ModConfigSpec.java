// Stand-in for NeoForge: a bad or missing value falls back to the default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.*;
import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values = new ArrayList<>();

	public void load(UnmodifiableConfig config) { values.forEach(v -> v.load(config.get(v.path))); }

	public static class Builder {
		private final ModConfigSpec spec = new ModConfigSpec();
		private final List<String> sections = new ArrayList<>();
		public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
		public Builder push(String section) { sections.add(section); return this; }
		public Builder pop() { sections.remove(sections.size() - 1); return this; }
		/**
		 * Comments are dropped here, while NeoForge writes them into the file.
		 */
		public Builder comment(String comment) { return this; }
		public Builder translation(String key) { return this; }
		public DoubleValue defineInRange(String key, double def, double min, double max) { return add(new DoubleValue(), key, def, min, max); }
		public IntValue defineInRange(String key, int def, int min, int max) { return add(new IntValue(), key, def, min, max); }
		public <E extends Enum<E>> EnumValue<E> defineEnum(String key, E def) { return add(new EnumValue<>(), key, def, null, null); }

		private <T, V extends ConfigValue<T>> V add(V value, String key, T def, T min, T max) {
			(value.path = new ArrayList<>(sections)).add(key);
			value.value = value.def = def;
			value.min = min;
			value.max = max;
			spec.values.add(value);
			return value;
		}
	}

	@SuppressWarnings("unchecked")
	public static class ConfigValue<T> implements Supplier<T> {
		List<String> path;
		T def, min, max, value;

		private void load(Object raw) {
			Object v = raw instanceof Number n && def instanceof Double ? n.doubleValue() : raw;
			if (def instanceof Enum<?> e) v = Arrays.stream(e.getDeclaringClass().getEnumConstants()).filter(c -> c.name().equals(raw)).findAny().orElse(null);
			boolean valid = def.getClass().isInstance(v) && (min == null || ((Comparable<T>) v).compareTo(min) >= 0 && ((Comparable<T>) v).compareTo(max) <= 0);
			value = valid ? (T) v : def;
		}

		/**
		 * Returns the default before load, where NeoForge throws IllegalStateException.
		 */
		public T get() { return value; }
	}

	public static class DoubleValue extends ConfigValue<Double> {}
	public static class IntValue extends ConfigValue<Integer> {}
	public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {}
}
