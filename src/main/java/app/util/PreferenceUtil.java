/*
 * Reads and writes single values in the private shared preferences file "assistant_config",
 * choosing the typed SharedPreferences call from the runtime type of the value passed. Only
 * String, Integer, Float, Boolean and Long are handled. For anything else, null included, get
 * returns null and put does nothing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    public static Object get(Context context, String key, Object defaultValue) {

        // Reading a key with a default of a different type from the one it was stored as makes
        // SharedPreferences throw ClassCastException, for example an int read with a Long default.
        SharedPreferences sharedPreferences = context.getSharedPreferences("assistant_config", Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public static <T> void put(Context context, String key, T value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("assistant_config", Context.MODE_PRIVATE);
        if (value instanceof String) {
            // apply updates the in-memory values at once and writes to disk in the background.
            sharedPreferences.edit().putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            sharedPreferences.edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof Float) {
            sharedPreferences.edit().putFloat(key, (Float) value).apply();
        } else if (value instanceof Boolean) {
            sharedPreferences.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Long) {
            sharedPreferences.edit().putLong(key, (Long) value).apply();
        }
    }
}
