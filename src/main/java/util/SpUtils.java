/*
 * Reads and writes string and boolean values in one private SharedPreferences file named
 * gx_config, fetched from the given context on each call. A missing string reads as "" and a
 * missing boolean as false, unless a default is passed.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写工具，所有键存在同一个文件里。
 */
public class SpUtils {

    private static final String FILE_NAME = "gx_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right
        // afterwards already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
