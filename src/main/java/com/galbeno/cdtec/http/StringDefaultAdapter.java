/*
 * Gson adapter that never yields a null String. A JSON null is read as "", and a null value is
 * written as "".
 */
package com.galbeno.cdtec.http;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String字段：读到null时为""，写出null时写""
 */
public class StringDefaultAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value == null ? "" : value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            // The null token must be consumed, or the reader would stay on it.
            in.nextNull();
            return "";
        }
        if (token == JsonToken.BOOLEAN) {
            // A boolean is read as its text, so true becomes "true".
            return String.valueOf(in.nextBoolean());
        }
        // nextString also accepts numbers and returns them as text; an object or array here throws
        // IllegalStateException.
        return in.nextString();
    }
}
