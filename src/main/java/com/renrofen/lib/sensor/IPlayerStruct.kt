/*
 * Declares a player tracking contract: values are put, saved and read back as JSONObject, playback
 * moves through start, pause, seek, buffer, continue and stop, and play length is reported with or
 * without ads or capped for a heartbeat.
 */
package com.renrofen.lib.sensor

import org.json.JSONException
import org.json.JSONObject

/**
 * 神策播放器统计
 */
interface IPlayerStruct {
    /**
     * JSON-handling methods declare JSONException for Java callers.
     */
    @Throws(JSONException::class)
    fun trackEvent(event: String)

    @Throws(JSONException::class)
    fun putValue(key: String, value: Any?)

    @Throws(JSONException::class)
    fun putValue(vararg keys: String)

    fun start(isAd: Boolean)

    fun pause()

    fun seek()

    fun buffer()

    fun playContinue()

    fun stop()

    fun playTure()

    fun playHeartbeat()

    fun clear()

    fun getPlayLengthWithAd(): Long

    fun getPlayLengthWithoutAd(): Long

    /**
     * Length to report in a heartbeat, at most heartBeat * 60 seconds.
     */
    fun getPlayLengthForHeartbeat(heartBeat: Long): Long

    @Throws(JSONException::class)
    fun save(vararg keys: String)

    @Throws(JSONException::class)
    fun getValues(vararg keys: String): JSONObject

    @Throws(JSONException::class)
    fun getValuesWithoutEmpty(vararg keys: String): JSONObject
}
