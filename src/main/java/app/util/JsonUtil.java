/*
 * Parses JSON into a given class with one lazily created Gson. Any exception, syntax errors
 * included, is printed and null is returned, so callers must check for null.
 */
package app.util;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtil {

    public static Gson gson;

    @Nullable
    public static <T> T fromJson(String data, Class<T> clz) throws JsonSyntaxException {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            return gson.fromJson(data, clz);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
