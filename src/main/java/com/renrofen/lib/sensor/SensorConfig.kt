/*
 * Process-wide table from event name to the parameter keys tracked for it, seeded with appQuit
 * mapped to duration.
 */
package com.renrofen.lib.sensor

/**
 * description:事件追踪配置
 */
object SensorConfig {

    private val trackEvent = HashMap<String, Array<String>>()

    init {
        addTrackEvent(Sensor.EVENT_APP_QUIT, arrayOf(Sensor.DURATION))
    }

    fun addTrackEvent(event: String, params: Array<String>) {
        // Adding the same event again replaces its earlier keys.
        trackEvent[event] = params
    }

    fun getTrackParams(event: String): Array<String>? {
        // An unknown event logs an error under Sensor.TAG and returns null.
        if (trackEvent.containsKey(event)) {
            return trackEvent[event]
        } else {
            SensorLog.e(Sensor.TAG, "trackEvent:" + event + " is not found")
        }
        return null
    }
}
