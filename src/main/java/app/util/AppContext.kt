/*
 * Exposes the application Context through a getter that calls MyApplication on every access.
 */
package app.util

import android.content.Context
import com.renrofen.assistant.MyApplication

object AppContext {

    @JvmStatic
    val context: Context
        get() = MyApplication.getApplication()

    private val packageName = context.packageName
}
