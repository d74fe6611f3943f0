package com.renrofen.lib.sensor

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

/**
 * 神策统计目标，记录参数并上报事件
 */
interface ISensorTarget {
    fun getPlayerObj(): IPlayerStruct?

    fun trackEvent(event: String)

    /**
     * A call passing only event resolves to the one-argument overload, because Kotlin prefers
     * candidates that need no defaults. force must be passed explicitly to reach this
     * overload.
     */
    fun trackEvent(event: String, force: Boolean = false)

    @Throws(JSONException::class)
    fun trackEvent(event: String, obj: JSONObject?)

    @Throws(JSONException::class)
    fun trackEvent(event: String, obj: JSONObject?, force: Boolean = false)

    fun putValue(key: String, value: Any?)

    fun putValue(vararg keys: String)

    fun addConfig(tag: String, value: Any)

    fun getConfig(tag: String, default: Any): Any?

    @Throws(JSONException::class)
    fun beginTrackThread()

    fun stopTrackThread()

    fun getValue(key: String): Any?

    fun findValue(key: String): Any?

    /**
     * Pair each call with endSubSensorTarget.
     */
    fun beginSubSensorTarget(context: Context?): ISensorTarget?

    fun endSubSensorTarget()

    val subSensorTarget: ISensorTarget?

    fun setPubValue(vararg values: SensorDataSdk.PubData)

    fun destroy()

    fun isDestroyed(): Boolean
}
