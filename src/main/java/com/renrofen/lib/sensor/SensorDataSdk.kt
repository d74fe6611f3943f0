/*
 * Static entry point that maps Context objects implementing ISensorData to per-key targets held by
 * SensorDataFactory, and forwards tracking calls to them. init creates the root target and
 * registers Heartbeat, and it may start a periodic alarm whose callback tracks Heartbeat on root.
 * setNextSensorValue and setNextSensorData stash values that the next beginSensorTrack copies into
 * the newly begun target before clearing them, so they must be called first. A context that lacks
 * ISensorData throws IllegalArgumentException, while a null context only logs a stack trace.
 */
package com.renrofen.lib.sensor

import android.app.Application
import android.content.Context
import android.util.Log
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * SensorDataSdk
 */
object SensorDataSdk : IntervalAlarmTask.OnTaskTimeOver {
    /**
     * Names waiting for the next beginSensorTrack; a second setNextSensorValue before then
     * replaces the first.
     */
    private var cacheParams: Array<out String>? = null
    /**
     * JSON waiting for the next beginSensorTrack, replaced in the same way.
     */
    private var cacheDataParams: JSONObject? = null
    /**
     * Non-null while the heartbeat alarm runs, which is what stops beginHeartBeat from starting a
     * second one.
     */
    private var mIntervalAlarmTask: IntervalAlarmTask? = null

    /**
     * inner decides whether SensorDataItem.setPubValue also copies the entry into the item's own
     * map; the two-argument constructor sets it to false.
     */
    class PubData {
        var key = ""
        var value: Any? = null
        var inner: Boolean? = false

        constructor(k: String, v: Any?) : this(k, v, false)

        constructor(k: String, v: Any?, inner: Boolean) {
            this.key = k
            this.value = v
            this.inner = inner
        }
    }

    /**
     * 设置是否输出日志
     * @param enable Boolean
     */
    @JvmStatic
    fun setEnableLog(enable: Boolean) {
        SensorLog.enable = enable
    }

    /**
     * SensorDataSdk init before use.
     */
    @JvmStatic
    fun init(config: Configuration?) {
        // The root target is begun before anything else, and Heartbeat is registered with no
        // property names, so heartbeats carry no properties.
        SensorDataFactory.begin("root", "root")
        appendEvent("Heartbeat", arrayOf())
        SensorLog.d("SensorDataSdk",
                "initialized(versionName=1.0.6-SNAPSHOT versionCode=1000006)")
        if (null != config) {
            val context = config.context
            // The heartbeat needs a context and the enable switch here, and beginHeartBeat further
            // needs a positive delay.
            if (null != context && config.isEnableOnlineHeartBeat()) {
                beginHeartBeat(context, config.getOnlineHeartBeatDelay())
            }
        }
    }

    /**
     * SensorDataSdk extend event properties
     * @param event Track event name
     * @param params Properties enum
     */
    @JvmStatic
    fun appendEvent(event: String, params: Array<String>) {
        // Events never registered here are dropped or logged as unsupported when tracked.
        SensorConfig.addTrackEvent(event, params)
    }

    /**
     * SensorDataSdk track object add
     * @param context Object implementing ISensorData; call endSensorTrack to end its SensorTarget's lifecycle.
     */
    @JvmStatic
    fun beginSensorTrack(context: Context?) {
        SensorLog.e("SensorDataLib", "beginSensorTrack(context = $context)")
        if (null != context) {
            if (context is ISensorData) {
                SensorDataFactory.begin(context.getSensorKey(), context.javaClass.simpleName)
                // Each cached name is resolved on the new target through putValue(vararg), which
                // looks it up in child, own and pub data. The cache is cleared even when the
                // target was not found.
                cacheParams?.let {
                    val target = getSensorTarget(context)
                    target?.putValue(*it)
                    cacheParams = null
                }
                // Every top-level key of the stashed JSON becomes an own value of the new target.
                cacheDataParams?.let {
                    val target = getSensorTarget(context)
                    val keys = it.keys()
                    while (keys.hasNext()) {
                        val k = keys.next()
                        target?.putValue(k, it[k])
                    }
                    cacheDataParams = null
                }
            } else {
                // A null context only logs, while the wrong type throws.
                throw IllegalArgumentException("beginSensorTrack() context is not implement ISensorData")
            }
        } else {
            SensorLog.e("SensorDataLib", "beginTrack() context==null")
            printCallStack()
        }
    }

    /**
     * SensorDataSdk track object end
     * @param context invoke by Activity etc on destroy().
     */
    @JvmStatic
    fun endSensorTrack(context: Context?) {
        if (null != context) {
            SensorLog.e("SensorDataLib", "endSensorTrack(context = $context)")
            if (context is ISensorData) {
                SensorDataFactory.end(context.getSensorKey(), context.javaClass.simpleName)
            } else {
                throw IllegalArgumentException("endSensorTrack() context is not implement ISensorData")
            }
        } else {
            SensorLog.e("SensorDataLib", "endTrack() context==null")
            printCallStack()
        }
    }

    /**
     * SensorDataSdk getSensorTarget
     * @param context SensorObj
     * @return ISensorTarget
     */
    @JvmStatic
    fun getSensorTarget(context: Context?): ISensorTarget? {
        // Null for a null context or when SensorDataFactory has no item for the key.
        var target: ISensorTarget? = null
        if (null != context) {
            SensorLog.e("SensorDataLib", "getSensorTarget(context = $context)")
            if (context is ISensorData) {
                target = SensorDataFactory.getSensorItem(context.getSensorKey())
            } else {
                throw IllegalArgumentException("getSensorTarget(context) context is not implement ISensorData")
            }
        } else {
            SensorLog.e("SensorDataLib", "getSensor() context==null")
            printCallStack()
        }
        return target
    }

    /**
     * SensorDataSdk setNextSensorObjParams
     * @param param
     */
    @JvmStatic
    fun setNextSensorValue(vararg param: String) {
        SensorLog.d("SensorDataLib", "setNextSensorValue(params = $param)")
        cacheParams = param
    }

    /**
     * SensorDataSdk setNextSensorObjData
     * @param jsonObject
     */
    @JvmStatic
    fun setNextSensorData(jsonObject: JSONObject?) {
        SensorLog.d("SensorDataLib", "setNextSensorData(jsonObject = $jsonObject)")
        cacheDataParams = jsonObject
    }

    @JvmStatic
    fun trackEvent(obj: Context?, event: String) {
        // Does nothing when no target exists for the context.
        val target = getSensorTarget(obj)
        target?.trackEvent(event)
    }

    @JvmStatic
    fun trackEvent(obj: Context?, event: String, params: JSONObject?) {
        val target = getSensorTarget(obj)
        target?.trackEvent(event, params)
    }

    /**
     * Get SensorDataSdk Configuration if config for init(config).
     * @return Configuration
     */
    @JvmStatic
    fun getConfiguration(): Configuration? {
        return Configuration.get()
    }

    /**
     * Get SensorTarget where key=root
     */
    @JvmStatic
    fun getRootSensorTarget(): ISensorTarget? {
        return SensorDataFactory.getSensorItem("root")
    }

    @JvmStatic
    fun getSensorTarget(key: String): ISensorTarget? {
        return SensorDataFactory.getSensorItem(key)
    }

    /**
     * Set system global params
     * @param values Array<PubData>
     */
    @JvmStatic
    fun setPubValue(vararg values: PubData) {
        // Unlike SensorDataItem.setPubValue, this skips the watch check and the inner copy.
        PubDataCenter.put("root", "root", *values)
    }

    @JvmStatic
    fun startTrackThread() {
        // Cached events are replayed first, and the flush then pushes them to the server.
        SensorDataFactory.beginTrackThread()
        SensorsDataAPI.sharedInstance().flush()
    }

    @JvmStatic
    fun stopTrackThread() {
        SensorDataFactory.disableTrackThread()
    }

    /**
     * Alarm callback; it does nothing if the root target is missing.
     */
    override fun onTaskTimeOver(context: Context?) {
        SensorLog.d("SensorDataSdk", "online heatBeat invoke()")
        getRootSensorTarget()?.trackEvent("Heartbeat")
    }

    // 开启采样统计
    @JvmStatic
    fun beginHeartBeat(context: Application?, delay: Long) {
        // Delays of zero or less, a null context and an already running task are all ignored;
        // restarting needs cancelHeartBeat first.
        if (null == mIntervalAlarmTask && delay > 0 && null != context) {
            mIntervalAlarmTask = IntervalAlarmTask(context).setTimeDelay(delay).setTaskTimeOver(this)
            mIntervalAlarmTask?.start()
            SensorLog.d("SensorDataSdk", "begin Online heartbeat(delay=$delay)")
        }
    }

    // 取消采样统计
    @JvmStatic
    fun cancelHeartBeat() {
        mIntervalAlarmTask?.destroy()
        mIntervalAlarmTask = null
    }

    @JvmStatic
    fun updateOnlineHeartBeatConfig(config: OnLineHeartBeatConfig?) {
        Configuration.get()?.updateOnlineHeartBeatConfig(config)
    }

    private fun printCallStack() {
        // The Throwable is only used to capture the stack and is never thrown.
        val log = Log.getStackTraceString(Throwable("context is null"))
        SensorLog.e("SensorDataLib", log)
    }
}
