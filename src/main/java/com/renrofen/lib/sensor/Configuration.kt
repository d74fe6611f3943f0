/*
 * Builder collects the settings, and build() hands itself to the private constructor, whose init
 * copies every field, publishes the result as the companion instance and starts or cancels the
 * heartbeat right away. Later code reads the shared instance through get(), which is null until
 * the first build and afterwards points to the most recent one. Watch checks answer true only in
 * debug mode, and updateOnlineHeartBeatConfig changes the heartbeat at runtime through the same
 * SensorDataSdk calls the constructor uses.
 */
package com.renrofen.lib.sensor

import android.app.Application

/**
 * 神策配置信息
 */
class Configuration private constructor(builder: Builder) {
    companion object {
        /**
         * Public var, so callers can also replace or clear it, and each construction overwrites
         * it.
         */
        var instance: Configuration? = null

        fun get(): Configuration? {
            return instance
        }
    }

    class Builder {
        internal var context: Application? = null

        internal var handler: SensorHandler? = null

        internal var isDebug: Boolean = false

        internal var enableLog: Boolean = false

        internal var watchKey: Array<out String>? = null

        internal var watchEvents: Array<out String>? = null

        internal var enableHeartBeat = true

        internal var heartBeatDelay: Long = Sensor.DEFAULT_ONLINE_HEART_DELAY

        /**
         * Replaces any earlier array, so a second call drops the events given in the first.
         */
        fun addWatchEventsTarget(vararg event: String): Builder {
            watchEvents = event
            return this
        }

        fun addWatchKeyTarget(vararg key: String): Builder {
            watchKey = key
            return this
        }

        fun build(): Configuration {
            return Configuration(this)
        }

        fun setContext(value: Application): Builder {
            this.context = value
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            isDebug = debug
            return this
        }

        fun setEnableHeartBeat(enableHeartBeat: Boolean): Builder {
            this.enableHeartBeat = enableHeartBeat
            return this
        }

        fun setEnableLog(enableLog: Boolean): Builder {
            this.enableLog = enableLog
            return this
        }

        fun setHandler(handler: SensorHandler?): Builder {
            this.handler = handler
            return this
        }

        fun setHeartBeatDelay(heartBeatDelay: Long): Builder {
            this.heartBeatDelay = heartBeatDelay
            return this
        }
    }

    val context: Application?
    val handler: SensorHandler?
    private var watchKey: Array<out String>? = null
    private var watchEvents: Array<out String>? = null
    val isDebug: Boolean
    val enableLog: Boolean
    private var enableOnlineHeartBeat: Boolean = false
    private var onLineHeartBeatDelay: Long = Sensor.DEFAULT_ONLINE_HEART_DELAY

    init {
        context = builder.context
        handler = builder.handler
        isDebug = builder.isDebug
        watchKey = builder.watchKey
        watchEvents = builder.watchEvents
        // Debug forces this on, e.g. enableLog false with isDebug true yields true.
        enableLog = builder.enableLog || isDebug
        enableOnlineHeartBeat = builder.enableHeartBeat
        onLineHeartBeatDelay = builder.heartBeatDelay
        instance = this
        // Takes only the builder flag, so debug alone does not switch on SensorLog.
        SensorLog.enable = builder.enableLog
        // Runs inside construction, so build() itself starts or cancels the heartbeat.
        setEnableHeartbeat(enableOnlineHeartBeat)
    }

    private fun setEnableHeartbeat(enable: Boolean) {
        if (enable) {
            // With no context nothing starts, and no cancel is issued either.
            context?.let { SensorDataSdk.beginHeartBeat(it, onLineHeartBeatDelay) }
        } else {
            SensorDataSdk.cancelHeartBeat()
        }

    }

    fun isEnableOnlineHeartBeat(): Boolean {
        return enableOnlineHeartBeat
    }

    fun getOnlineHeartBeatDelay(): Long {
        return onLineHeartBeatDelay
    }

    fun isWatchEvent(event: String): Boolean {
        val watchEvents = this.watchEvents
        // A null list or a non-debug build yields false, e.g. isDebug false with the event listed
        // still returns false.
        return isDebug && if (watchEvents == null) {
            false
        } else watchEvents.contains(event)

    }

    fun isWatchKey(key: String): Boolean {
        val watchKey = this.watchKey
        return isDebug && if (watchKey == null) {
            false
        } else watchKey.contains(key)

    }

    /**
     * A null config leaves every setting unchanged. Disabling cancels the heartbeat. A new delay
     * restarts it, e.g. 600 to 300 while enabled cancels and then begins with 300. Enabling with
     * the same delay starts it if it is not running.
     */
    fun updateOnlineHeartBeatConfig(config: OnLineHeartBeatConfig?) {
        if (config == null) {
            return
        }
        val enable = config.enable
        val delay = config.delay
        enableOnlineHeartBeat = enable
        // Compared before the assignment below, which would otherwise erase the old value.
        val delayChanged = onLineHeartBeatDelay != delay
        if (delayChanged) {
            //提示配置已修改
            SensorLog.d("Configuration", "online heartbeat configuration changed," +
                    "old=" + onLineHeartBeatDelay + " new=" + delay)
        }
        // Stored even when disabling, so a later enable uses this delay.
        onLineHeartBeatDelay = delay
        if (!enable || delayChanged) {
            SensorDataSdk.cancelHeartBeat()
        }

        if (enable) {
            SensorDataSdk.beginHeartBeat(context, delay)
        }
    }

}
