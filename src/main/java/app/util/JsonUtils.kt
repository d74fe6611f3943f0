/*
 * Parses JSON into a given class using one lazily created Gson instance. Any exception is printed
 * and turned into a null result.
 */
package app.util

import com.google.gson.Gson

object JsonUtils {

    private var gson: Gson? = null

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>?): T? {
        try {
            if (gson == null) {
                gson = Gson()
            }
            return gson?.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
