// Stand-in for Mappery (io.techery.mappery): the converter contract registered with
// Mappery.Builder and called back with the Mappery that runs it, so nested values can be
// converted through the same registry.
package io.techery.mappery;

public interface Converter<S, T> {

    T convert(MapperyContext context, S source);
}
