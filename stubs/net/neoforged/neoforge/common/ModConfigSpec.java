// Stand-in for NeoForge's ModConfigSpec: an out-of-range or unknown value falls back to the default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.*;
import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    public void load(UnmodifiableConfig config) {
        for (ConfigValue<?> v : values) v.load(config == null ? null : config.get(v.path));
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> sections = new ArrayList<>();

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
        public Builder push(String section) { sections.add(section); return this; }
        public Builder pop() { sections.remove(sections.size() - 1); return this; }
        public Builder comment(String comment) { return this; }
        public Builder translation(String key) { return this; }

        public DoubleValue defineInRange(String key, double def, double min, double max) {
            return add(new DoubleValue(), key, def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
        }

        public IntValue defineInRange(String key, int def, int min, int max) {
            return add(new IntValue(), key, def, o -> (o instanceof Integer || o instanceof Long) && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max ? ((Number) o).intValue() : null);
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String key, E def) {
            return add(new EnumValue<>(), key, def, o -> Arrays.stream(def.getDeclaringClass().getEnumConstants()).filter(e -> e.name().equals(o)).findAny().orElse(null));
        }

        private <T, V extends ConfigValue<T>> V add(V value, String key, T def, Function<Object, T> parser) {
            (value.path = new ArrayList<>(sections)).add(key);
            value.value = value.defaultValue = def;
            value.parser = parser;
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        List<String> path;
        T defaultValue, value;
        Function<Object, T> parser;

        void load(Object raw) { value = raw != null && parser.apply(raw) != null ? parser.apply(raw) : defaultValue; }
        public T get() { return value; }
    }

    public static class DoubleValue extends ConfigValue<Double> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {}
}
