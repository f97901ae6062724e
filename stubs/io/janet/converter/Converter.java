// Stand-in for Janet (io.janet.converter): turns bodies into objects and back.
package io.janet.converter;

import io.janet.body.ActionBody;

import java.lang.reflect.Type;

public interface Converter {

    Object fromBody(ActionBody body, Type type) throws ConverterException;

    ActionBody toBody(Object object) throws ConverterException;
}
