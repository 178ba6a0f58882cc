/*
 * Parses a JSON file from the app's assets into the given type with Gson, reading it as UTF-8.
 */
package util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * JSON工具
 */
public class JsonUtils {

    /**
     * 读取assets下的JSON文件（UTF-8），按type解析
     */
    public static <T> T parseAssetJson(Context context, String assetName, Type type) {
        // try-with-resources closes the reader and the asset stream even when parsing throws. A
        // read failure becomes an IllegalStateException naming the asset, while Gson parse errors
        // propagate unchanged.
        try (Reader reader = new InputStreamReader(context.getAssets().open(assetName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read asset " + assetName, e);
        }
    }
}
