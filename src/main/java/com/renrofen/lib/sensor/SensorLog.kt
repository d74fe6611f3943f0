/*
 * Gates all library logging on one switch. canPrintLog needs enable to be true, and enabling
 * resets the level to VERBOSE.
 */
package com.renrofen.lib.sensor

import android.util.Log

object SensorLog {
    private var logLevel = Log.VERBOSE

    internal var enable = true
        set(value) {
            // When enable is false, canPrintLog fails anyway, so no level gets through.
            logLevel = if (value) Log.VERBOSE else Log.ERROR
            field = value
        }

    private fun canPrintLog(priority: Int): Boolean {
        return enable && (logLevel <= priority)
    }

    // Debug messages only build the tag; nothing is printed.
    fun d(tag: String?, info: String) {
        if (canPrintLog(Log.DEBUG)) {
            val logTag = "SensorLog.$tag"
        }
    }

    fun e(tag: String?, info: String) {
        if (!canPrintLog(Log.ERROR)) {
            return
        }
        Log.e("SensorLog.$tag", info);
    }
}
