// Stand-in for Janet (io.janet.converter): a body could not be converted to or from an object.
package io.janet.converter;

public class ConverterException extends Exception {

    public ConverterException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ConverterException forSerialization(Throwable cause) {
        return new ConverterException("Could not serialize body: " + cause.getMessage(), cause);
    }

    public static ConverterException forDeserialization(Throwable cause) {
        return new ConverterException("Could not deserialize body: " + cause.getMessage(), cause);
    }
}
