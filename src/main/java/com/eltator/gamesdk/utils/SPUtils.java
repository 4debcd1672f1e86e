/*
 * Reads and writes the private preferences file "eltator_sp". put stores strings and applies them
 * in the background, while get returns whatever type is stored, so callers must cast.
 */
package com.eltator.gamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("eltator_sp", Context.MODE_PRIVATE);
    }

    /** The value kept under key, or defaultObject when there is none. */
    public static Object get(Context context, String key, Object defaultObject) {
        // Reading through getAll returns a value of any stored type, not only strings.
        Object value = sp(context).getAll().get(key);
        return value == null ? defaultObject : value;
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
