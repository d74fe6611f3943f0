/*
 * Per-event hooks that SensorDataItem consults when sending: bypassing a paused send, flushing,
 * and observing each sent event.
 */
package com.renrofen.lib.sensor

import org.json.JSONObject

interface SensorHandler {
    // 返回当前埋点是否需要在停止Thread情况下继续Track
    fun disableStopTrackThreadEvent(eventName: String): Boolean
    // 返回当前埋点是否需要Flush
    fun needFlushEvent(eventName: String) : Boolean
    // 埋点回调
    fun onTrackEventHandler(eventName: String, data: JSONObject?)
}
