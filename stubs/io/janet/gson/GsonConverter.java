// Stand-in for Janet's Gson converter (io.janet.gson): JSON bodies through the given Gson.
package io.janet.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.janet.body.ActionBody;
import io.janet.body.BytesArrayBody;
import io.janet.converter.Converter;
import io.janet.converter.ConverterException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class GsonConverter implements Converter {

    private final Gson gson;

    public GsonConverter(Gson gson) {
        this.gson = gson;
    }

    /**
     * Reads the body as UTF-8 JSON; an empty body gives null.
     */
    @Override
    public Object fromBody(ActionBody body, Type type) throws ConverterException {
        try (Reader reader = new InputStreamReader(body.getContent(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            throw ConverterException.forDeserialization(e);
        }
    }

    @Override
    public ActionBody toBody(Object object) throws ConverterException {
        try {
            return new BytesArrayBody("application/json",
                    gson.toJson(object).getBytes(StandardCharsets.UTF_8));
        } catch (JsonParseException e) {
            throw ConverterException.forSerialization(e);
        }
    }
}
