// Stand-in for Mappery (io.techery.mappery): a registry of converters keyed by
// (source class, target class), built with
// new Mappery.Builder().map(Target.class).from(Source.class, converter)...build().
package io.techery.mappery;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Mappery implements MapperyContext {

    // target class -> (source class -> converter)
    private final Map<Class<?>, Map<Class<?>, Converter<?, ?>>> converters;

    private Mappery(Map<Class<?>, Map<Class<?>, Converter<?, ?>>> converters) {
        this.converters = converters;
    }

    @Override
    public <T> T convert(Object source, Class<T> target) {
        if (target == null) {
            throw new IllegalArgumentException("Mappery: target class is null");
        }
        if (source == null) {
            throw new IllegalArgumentException("Mappery: cannot convert null to " + target.getName());
        }
        @SuppressWarnings("unchecked")
        Converter<Object, T> converter = (Converter<Object, T>) find(source.getClass(), target);
        if (converter == null) {
            throw new IllegalStateException("Mappery: no converter registered from "
                    + source.getClass().getName() + " (or any of its supertypes) to " + target.getName());
        }
        return converter.convert(this, source);
    }

    @Override
    public <T> List<T> convert(Iterable<Object> source, Class<T> target) {
        if (source == null) {
            throw new IllegalArgumentException("Mappery: cannot convert a null list to " + target.getName());
        }
        List<T> result = new ArrayList<>();
        for (Object item : source) {
            result.add(convert(item, target));
        }
        return result;
    }

    /**
     * Looks for (sourceClass, target) first, then walks sourceClass's superclasses and interfaces
     * breadth first, so the nearest registered supertype wins.
     */
    private Converter<?, ?> find(Class<?> sourceClass, Class<?> target) {
        Map<Class<?>, Converter<?, ?>> bySource = converters.get(target);
        if (bySource == null) {
            return null;
        }
        Deque<Class<?>> queue = new ArrayDeque<>();
        Set<Class<?>> seen = new HashSet<>();
        queue.add(sourceClass);
        while (!queue.isEmpty()) {
            Class<?> type = queue.poll();
            if (!seen.add(type)) {
                continue;
            }
            Converter<?, ?> converter = bySource.get(type);
            if (converter != null) {
                return converter;
            }
            if (type.getSuperclass() != null) {
                queue.add(type.getSuperclass());
            }
            Collections.addAll(queue, type.getInterfaces());
        }
        return null;
    }

    public static class Builder {

        private final Map<Class<?>, Map<Class<?>, Converter<?, ?>>> converters = new HashMap<>();

        /**
         * Starts an entry for target; finish it with from(source, converter).
         */
        public <T> Target<T> map(Class<T> target) {
            if (target == null) {
                throw new IllegalArgumentException("Mappery: target class is null");
            }
            return new Target<>(this, target);
        }

        /**
         * The registry is copied, so later changes to this builder do not reach the built Mappery.
         */
        public Mappery build() {
            Map<Class<?>, Map<Class<?>, Converter<?, ?>>> copy = new HashMap<>();
            for (Map.Entry<Class<?>, Map<Class<?>, Converter<?, ?>>> entry : converters.entrySet()) {
                copy.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }
            return new Mappery(copy);
        }

        private void register(Class<?> source, Class<?> target, Converter<?, ?> converter) {
            Map<Class<?>, Converter<?, ?>> bySource = converters.get(target);
            if (bySource == null) {
                bySource = new HashMap<>();
                converters.put(target, bySource);
            }
            // A second entry for the same pair replaces the first.
            bySource.put(source, converter);
        }
    }

    public static class Target<T> {

        private final Builder builder;
        private final Class<T> target;

        private Target(Builder builder, Class<T> target) {
            this.builder = builder;
            this.target = target;
        }

        public <S> Builder from(Class<S> source, Converter<? super S, ? extends T> converter) {
            if (source == null || converter == null) {
                throw new IllegalArgumentException("Mappery: source class and converter are required for "
                        + target.getName());
            }
            builder.register(source, target, converter);
            return builder;
        }
    }
}
