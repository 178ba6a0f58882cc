/*
 * Gson adapter for Integer and int that reads an empty string as 0, parses any other value
 * normally and writes integers unchanged.
 */
package com.galbeno.cdtec.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

//返回空字符串时按0处理
public class IntegerDefaultAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    @Override 
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // For example, "" gives 0, while "12" or 12 gives 12; other non-numeric text still
            // fails inside getAsInt.
            if (json.getAsString().equals("")) {
                return 0;
            }
            return json.getAsInt();
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
