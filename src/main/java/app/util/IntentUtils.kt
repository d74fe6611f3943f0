/*
 * Starts activities from the application context, but first checks that the network is available
 * and that the intent resolves. A toast is shown when either check fails.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.renrofen.assistant.MyApplication
import com.renrofen.assistant.R

object IntentUtils {

    @JvmStatic
    fun startAppIntent(jumpIntent: Intent): Boolean {
        return IntentUtils.startActivitySafely(MyApplication.getApplication(), jumpIntent)
    }

    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent?): Boolean {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show()
            return false
        }
        if (intent != null) {
            // NEW_TASK is needed because startActivity is called on the application context rather
            // than on an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            if (intent.resolveActivity(context.packageManager) != null) {
                MyApplication.getApplication().startActivity(intent)
            } else {
                Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show()
            }
            // This returns true even when nothing resolved and only a toast was shown. It returns
            // false only for no network or a null intent.
            return true
        }
        return false
    }
}
