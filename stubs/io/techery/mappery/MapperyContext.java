// Stand-in for Mappery (io.techery.mappery): what a Converter can call back into while it
// converts, to convert nested values and lists with the converters of the same Mappery.
package io.techery.mappery;

import java.util.List;

public interface MapperyContext {

    /**
     * Converts source with the converter registered for (source's class or one of its supertypes,
     * target). Throws IllegalArgumentException for a null source and
     * IllegalStateException when no converter is registered.
     */
    <T> T convert(Object source, Class<T> target);

    /**
     * Converts each element of source in order, as convert(Object, Class) does. Iterable<Object>
     * reaches Kotlin as Iterable<Any!>, which any Kotlin list matches and which lets
     * `convert(items ?: emptyList(), X::class.java)` infer emptyList's type.
     */
    <T> List<T> convert(Iterable<Object> source, Class<T> target);
}
