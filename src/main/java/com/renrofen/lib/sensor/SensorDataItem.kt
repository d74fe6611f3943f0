/*
 * Holds one tracked object's property map and turns registered events into analytics calls. For
 * each event, SensorConfig.getTrackParams supplies the property names. Each value is looked up
 * first in the child target, then in this item's own map, then in PubDataCenter: a publisher for
 * this key if one exists, otherwise the key-based store. Values that are still missing are sent as
 * empty strings. While stopTrackThread has paused sending, sendTrack keeps events by name until
 * beginTrackThread replays them. After destroy() the item ignores writes, returns null from value
 * reads and drops tracks.
 */
package com.renrofen.lib.sensor

import android.content.Context
import android.util.Log
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * SensorDataSdk item object
 */
internal open class SensorDataItem(private val key: String, private val clzName: String?)
    : ISensorTarget, IChildSensorTarget {
    /**
     * Set by destroy() and never cleared; value reads, writes and tracks return early once it is
     * true.
     */
    private var destroyed: Boolean = false
    private var mConfigMap: HashMap<String, Any>? = null
    /**
     * Events held while sending is paused, keyed by event name, so a second track of the same
     * event while paused replaces the first one's JSON.
     */
    private val cacheTrackMap = ConcurrentHashMap<String, JSONObject?>()
    /**
     * True between stopTrackThread and beginTrackThread; while true, sendTrack caches instead of
     * sending unless the call is forced or exempted by the handler.
     */
    private var disableTrackThread: Boolean = false
    /**
     * Child created by beginSubSensorTarget; getValue asks it first, so its non-null values shadow
     * this item's values for the same key.
     */
    private var mSubSensorTarget: ISensorTarget? = null
    /**
     * Created lazily by putValue and set back to null by destroy().
     */
    private var sensorData: HashMap<String, Any?>? = null
    private var playerStruct: IPlayerStruct? = null

    init {
        playerStruct = PlayerStruct(this, clzName)
        PubDataCenter.create(key, clzName)
    }

    /**
     * Thrown-away Throwable is used only to capture the caller's stack for watched events; nothing
     * is thrown.
     */
    private fun checkIsWatchEvent(event: String) {
        Configuration.get()?.let {
            if (it.isWatchEvent(event)) {
                val invoke = Log.getStackTraceString(Throwable("[SensorWatch:Event] event:$event invoke stack ->"))
                printLog(invoke)
            }
        }
    }

    /**
     * Same as checkIsWatchEvent, but for writes to a watched property key, and the new value goes
     * into the message.
     */
    private fun checkIsWatchKey(key: String, value: Any?) {
        Configuration.get()?.let {
            if (it.isWatchKey(key)) {
                val invoke = Log.getStackTraceString(Throwable("[SensorWatch:Key] update $key to $value stack ->"))
                printLog(invoke)
            }
        }
    }

    private fun checkSensorDataIsNull() {
        if (this.sensorData == null) {
            this.sensorData = HashMap()
        }
    }

    /**
     * Built on every log call; with a null clzName the suffix is the text null.
     */
    private val tag: String
        get() = "SensorDataLib-Private-$clzName"

    private fun printErrLog(msg: String) {
        SensorLog.e(tag, msg)
    }

    private fun printLog(msg: String) {
        SensorLog.d(tag, msg)
    }

    /**
     * Later values for the same key replace earlier ones; after destroy() the map is simply
     * created again.
     */
    override fun addConfig(key: String, value: Any) {
        if (mConfigMap == null) {
            mConfigMap = HashMap()
        }
        mConfigMap?.put(key, value)
    }

    /**
     * Only a context implementing ISensorData creates a child, replacing any earlier one; the
     * return value is null in every case, so the child is reached through subSensorTarget.
     */
    override fun beginSubSensorTarget(context: Context?): ISensorTarget? {
        if (context is ISensorData) {
            mSubSensorTarget = SensorChildDataItem(context.getSensorKey(), "${clzName}_sub", this)
        }
        return null
    }

    /**
     * The flag is cleared before the loop so that each replayed trackEvent reaches SensorsDataAPI
     * instead of being cached again.
     */
    override fun beginTrackThread() {
        printLog("beginTrackThread, send cacheTrackData to server")
        disableTrackThread = false
        val keyIter = cacheTrackMap.keys.iterator()
        while (keyIter.hasNext()) {
            val key = keyIter.next()
            // The cached JSON is passed as params, so values captured when the event was first
            // tracked win over current values for the same keys.
            trackEvent(key, cacheTrackMap[key])
            keyIter.remove()
        }
    }

    /**
     * Example: while paused, an event for which the handler's disableStopTrackThreadEvent returns
     * true is sent at once, while any other unforced event goes into cacheTrackMap.
     */
    private fun sendTrack(eventName: String, json: JSONObject?, force: Boolean = false) {
        if (destroyed) return
        if (disableTrackThread) {
            var stopTrack = false
            Configuration.get()?.let {
                if (it.handler?.disableStopTrackThreadEvent(eventName) == true) {
                    stopTrack = true
                }
            }
            if (!force && !stopTrack) {
                printLog("disableTrackThread,put event=$eventName to cacheTrackData")
                cacheTrackMap[eventName] = json
                return
            }
        }
        // Exceptions from the SDK, the handler callbacks or flush are caught and printed here, so
        // they never reach trackEvent callers.
        try {
            SensorsDataAPI.sharedInstance().track(eventName, json)
            checkIsWatchEvent(eventName)
            printLog("track event=$eventName data=$json")
            Configuration.get()?.let { it.handler?.onTrackEventHandler(eventName, json) }

            // Flush runs only after a successful track and only for events the handler marks.
            Configuration.get()?.let {
                it.handler?.let { h ->
                    if (h.needFlushEvent(eventName)) {
                        printLog("do flush()")
                        SensorsDataAPI.sharedInstance().flush()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Afterwards getConfig returns its default and getPlayerObj returns null.
     */
    override fun destroy() {
        destroyed = true
        printLog("destroy(key=$key)")
        sensorData?.clear()
        mConfigMap?.clear()
        mConfigMap = null
        sensorData = null
        playerStruct = null
    }

    override fun endSubSensorTarget() {
        mSubSensorTarget?.destroy()
    }

    /**
     * Same lookup chain as trackEvent, but without the empty-string default, so null means no
     * source had the key; unlike putValue(vararg), it never removes from the key store.
     */
    override fun findValue(param: String): Any? {
        var value: Any? = getValue(param)
        if (value == null) {
            val puber = PubDataCenter.find(this@SensorDataItem.key)
            if (puber != null) {
                value = puber.findValue(this@SensorDataItem.key, param)
            } else {
                value = PubDataCenter.findValueByKey(this@SensorDataItem.key, param)
            }
        }
        return value
    }

    /**
     * Returns default both when the key was never added and after destroy() nulls the map.
     */
    override fun getConfig(key: String, default: Any): Any? {
        if (mConfigMap?.containsKey(key) == true) {
            return mConfigMap!!.get(key)
        }
        return default
    }

    override fun getPlayerObj(): IPlayerStruct? {
        if (destroyed) {
            return null
        }
        printLog("getPlayerObj() = $playerStruct")
        return playerStruct
    }

    override val subSensorTarget: ISensorTarget?
        get() = mSubSensorTarget

    override fun getValue(key: String): Any? = getValue(key, false)

    /**
     * With selfOnly the child is skipped; a key stored with a null value reads the same as an
     * absent key.
     */
    override fun getValue(key: String, selfOnly: Boolean): Any? {
        if (destroyed) {
            return null
        }
        if (!selfOnly) {
            //优先从子数据对象获取数据
            val value = mSubSensorTarget?.getValue(key)
            if (value != null) return value
        }
        if (sensorData?.containsKey(key) == true) {
            printLog("getValue key=$key value=${sensorData!![key]}")
            return sensorData!![key]
        }
        return null
    }

    override fun isDestroyed(): Boolean {
        return destroyed
    }

    /**
     * The watch check runs before the value is stored, so a watched key logs even when the value
     * is unchanged.
     */
    override fun putValue(key: String, value: Any?) {
        if (destroyed) {
            return
        }
        checkIsWatchKey(key, value)
        checkSensorDataIsNull()
        sensorData?.put(key, value)
        printLog("putValue key=$key value=$value")
    }

    /**
     * Copies each named property into this item's own map. Missing values are stored as empty
     * strings, so later getValue calls find "" and never fall through to PubDataCenter again.
     * Without a publisher, the key-store value is taken with findValueByKeyAndRemove, which
     * consumes it there.
     */
    override fun putValue(vararg params: String) {
        for (key in params) {
            var v: Any? = getValue(key)
            if (v == null) {
                val puber = PubDataCenter.find(this@SensorDataItem.key)
                if (puber != null) {
                    v = puber.findValue(this@SensorDataItem.key, key)
                } else {
                    v = PubDataCenter.findValueByKeyAndRemove(this@SensorDataItem.key, key)
                }
            }
            if (v == null) {
                v = ""
            }
            putValue(key, v)
        }
    }

    /**
     * Publishes under this item's key; entries whose inner is true are also copied into the own
     * map, which then shadows the published value in lookups.
     */
    override fun setPubValue(vararg values: SensorDataSdk.PubData) {
        if (destroyed) return
        PubDataCenter.put(this@SensorDataItem.key, clzName, *values)
        for (pub in values) {
            checkIsWatchKey(pub.key, pub.value)
            if (pub.inner == true) {
                putValue(pub.key, pub.value)
            }
        }
    }

    override fun stopTrackThread() {
        disableTrackThread = true
    }

    override fun trackEvent(event: String) {
        trackEvent(event, false)
    }

    /**
     * Events without registered properties are dropped silently here, whereas the params overload
     * logs an error.
     */
    override fun trackEvent(event: String, force: Boolean) {
        if (destroyed) {
            return
        }
        val relList = SensorConfig.getTrackParams(event)
        if (relList != null) {
            var value: Any?
            val json = JSONObject()
            for (k in relList) {
                value = getValue(k)
                if (value == null) {
                    val puber = PubDataCenter.find(this@SensorDataItem.key)
                    if (puber != null) {
                        value = puber.findValue(this@SensorDataItem.key, k)
                    } else {
                        value = PubDataCenter.findValueByKey(this@SensorDataItem.key, k)
                    }
                }
                if (value == null) {
                    value = ""
                }
                json.put(k, value)
            }
            sendTrack(event, json, force)
        }
    }

    override fun trackEvent(event: String, params: JSONObject?) {
        trackEvent(event, params, false)
    }

    /**
     * Only registered names are sent; a caller value wins for each name present in params.
     * Example: registered [page, btn] with params {btn: ok, extra: 1} sends btn=ok, looks page up,
     * and drops extra.
     */
    override fun trackEvent(event: String, params: JSONObject?, force: Boolean) {
        if (destroyed) return
        val relList = SensorConfig.getTrackParams(event)
        if (relList != null) {
            var value: Any?
            val json = JSONObject()
            for (k in relList) {
                //优先使用自定义数据
                if (params == null || !params.has(k)) {
                    value = getValue(k)
                    if (value == null) {
                        val puber = PubDataCenter.find(this@SensorDataItem.key)
                        if (puber != null) {
                            value = puber.findValue(this@SensorDataItem.key, k)
                        } else {
                            value = PubDataCenter.findValueByKey(this@SensorDataItem.key, k)
                        }
                    }
                    if (value == null) {
                        value = ""
                    }
                    json.put(k, value)
                } else {
                    json.put(k, params[k])
                }
            }
            sendTrack(event, json, force)
        } else {
            printErrLog("unSupported event=$event , have you forgot register it ?")
        }
    }
}
