/*
 * Measures play time for one player session in whole seconds and keeps a JSON snapshot of values
 * looked up from an ISensorTarget. trackEvent forwards each event to that target together with the
 * snapshot. start and playTure reset the counters. pause, playContinue, seek, playHeartbeat and
 * stop all pass through saveDuration, which adds the seconds since the last timestamp to either
 * the ad total or the content totals. Content time is counted only after playTure and until stop.
 * The snapshot stays null until save or clear, and putValue stores nothing while it is null.
 */
package com.renrofen.lib.sensor

import android.text.TextUtils
import android.util.Log

import org.json.JSONObject

class PlayerStruct(private val dataItem: ISensorTarget, private val clzName: String?) : IPlayerStruct {

    private var dataJson: JSONObject? = null
    private var duration: Long = 0
    private var adDuration: Long = 0
    private var heartbeatLengths: Long = 0
    private var heartbeatPlayLengths: Long = 0

    private var timeStamp: Long = 0
    private var heartbeatTime: Long = 0
    private var mPlayIsAd: Boolean = false
    private var isPause: Boolean = false
    private var lastEvent: String? = null
    private var isPrepared: Boolean = false
    private var playContinueTime: Long = 0
    private var seekToInPause: Boolean = false


    private fun printLog(msg: String) {
        SensorLog.d("SensorDataLib-PlayerObj-$clzName", msg)
    }

    /**
     * A null value is stored as "" because org.json's put with null removes the key.
     */
    private fun safePut(jsonObject: JSONObject, key: String, value: Any?) {
        jsonObject.put(key, value ?: "")
    }

    override fun clear() {
        printLog("clear()")
        dataJson = JSONObject()
    }

    /**
     * Caps the stored value at heartBeat * 60 and writes the cap back, so heartBeat 5 limits it to
     * 300. A negative value becomes 0.
     */
    override fun getPlayLengthForHeartbeat(heartBeat: Long): Long {
        try {
            if (heartbeatPlayLengths > heartBeat * 60)
                heartbeatPlayLengths = heartBeat * 60
            if (heartbeatPlayLengths < 0)
                heartbeatPlayLengths = 0L
            return heartbeatPlayLengths
        } catch (e: Exception) {
            SensorLog.e("SensorDataLib", "getPlayLengthForHeartbeat: ${e.message}")
            return 0L
        }
    }

    override fun getPlayLengthWithAd(): Long = adDuration + duration

    override fun getPlayLengthWithoutAd(): Long = duration

    /**
     * Every requested key appears in the result, with "" when the key is absent or no snapshot
     * exists.
     */
    override fun getValues(vararg params: String): JSONObject {
        return JSONObject().also {
            for (key in params) {
                if (dataJson == null || dataJson?.has(key) == false)
                    it.put(key, "")
                else
                    it.put(key, dataJson?.get(key) ?: "")
            }
        }

    }

    /**
     * Unlike getValues, keys missing from the snapshot are left out rather than filled with "".
     */
    override fun getValuesWithoutEmpty(vararg params: String): JSONObject {
        return JSONObject().also {
            for (key in params) {
                if (dataJson?.has(key) == true)
                    dataJson?.get(key)?.let { value ->
                        it.put(key, value)
                    }
            }
        }
    }

    override fun pause() {
        saveDuration("pause()")
        isPause = true
    }

    override fun playContinue() {
        isPause = false
        saveDuration("playContinue()")
    }

    override fun playHeartbeat() {
        saveDuration("playHeartbeat()")
    }

    /**
     * Unlike start, this also resets heartbeatTime and sets isPrepared, and saveDuration needs
     * isPrepared before it counts any content time.
     */
    override fun playTure() {
        isPause = false
        duration = 0L
        heartbeatLengths = 0L
        heartbeatPlayLengths = 0L
        timeStamp = System.currentTimeMillis() / 1000
        heartbeatTime = timeStamp
        isPrepared = true
        printLog("playTure() time=$timeStamp")

    }

    override fun putValue(key: String, value: Any?) {
        printLog("put value key=$key value=$value")
        checkIsWatchKey(key, value)
        dataJson?.let {
            safePut(it, key, value)
        }
    }

    private fun checkIsWatchKey(key: String, value: Any?) {
        Configuration.get()?.let {
            if (it.isWatchKey(key)) {
                printLog(Log.getStackTraceString(Throwable("[SensorWatch:Key] update $key to $value stack ->")))
            }
        }
    }

    /**
     * Replaces the whole snapshot, so keys from earlier saves that are not listed here are lost.
     */
    override fun save(vararg params: String) {
        dataJson = JSONObject()
        for (key in params) {
            putValue(key, dataItem.findValue(key))
        }
    }

    override fun seek() {
        saveDuration("seek()")
        isPause = false
    }

    /**
     * adDuration is not reset here, so getPlayLengthWithAd keeps adding ad time across starts.
     */
    override fun start(isAd: Boolean) {
        isPause = false
        mPlayIsAd = isAd
        timeStamp = System.currentTimeMillis() / 1000
        duration = 0L
        heartbeatLengths = 0L
        heartbeatPlayLengths = 0L

    }

    override fun stop() {
        saveDuration("stop()")
    }

    override fun trackEvent(event: String) {
        // The previous event is kept so that a seekTo right after pause can be detected.
        val previousEvent = lastEvent
        lastEvent = event
        when (event) {
            "playContinue" -> {
                playContinueTime = System.currentTimeMillis() / 1000
            }
            "seekTo" -> {
                seekToInPause = false
                if (previousEvent == "pause") {
                    playContinueTime = System.currentTimeMillis() / 1000
                    seekToInPause = true
                }
            }
            "playHeartbeat" -> {
                heartbeatTime = System.currentTimeMillis() / 1000
            }
            "stop" -> {
                // Clearing lastEvent means a seekTo after a stop is not treated as a seek during a
                // pause.
                lastEvent = ""
            }
            "play" -> {
            }
            "pause" -> {
            }
            "playTure" -> {
            }
        }

        dataItem.trackEvent(event, dataJson)
    }

    /**
     * Example: prepared, not paused, timeStamp 100 and heartbeatTime 90. A playHeartbeat at 130
     * adds 30 to duration and 40 to heartbeatLengths. It then moves 40 into heartbeatPlayLengths
     * and resets heartbeatLengths to 0.
     */
    private fun saveDuration(action: String) {
        val nowTime = System.currentTimeMillis() / 1000
        if (mPlayIsAd) {
            adDuration += nowTime - timeStamp
            timeStamp = nowTime
        } else {
            if (isPrepared) {
                // playContinue clears isPause before calling, so the action name check keeps the
                // paused interval from being counted. pause sets isPause only after this call, so
                // time up to the pause itself still counts.
                if (!TextUtils.equals(action, "playContinue()") && !isPause) {
                    duration += nowTime - timeStamp
                    heartbeatLengths += nowTime - heartbeatTime
                }
                if (TextUtils.equals(action, "playHeartbeat()")) {
                    heartbeatPlayLengths = heartbeatLengths
                    heartbeatLengths = 0
                }
                // After stop nothing more is added until playTure prepares the session again.
                if (TextUtils.equals(action, "stop()")) {
                    isPause = true
                    isPrepared = false
                }
                // Both timestamps advance even when nothing was added, so paused time is dropped
                // instead of being counted later.
                timeStamp = nowTime
                heartbeatTime = nowTime
            }
        }
        printLog(
                "saveDuration(action=" + action + ") isAd=" + mPlayIsAd +
                        " heartbeatLengths= " + heartbeatLengths + " cur duration=" + duration
        )


    }

    override fun buffer() {

    }

    override fun putValue(vararg keys: String) {
        for (key in keys) {
            putValue(key, dataItem.findValue(key))
        }
    }
}
