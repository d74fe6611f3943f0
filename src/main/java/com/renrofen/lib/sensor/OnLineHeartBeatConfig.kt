package com.renrofen.lib.sensor

/**
 * Online heartbeat settings handed to SensorDataSdk.updateOnlineHeartBeatConfig; delay is passed
 * to beginHeartBeat like Configuration's heartBeatDelay.
 */
data class OnLineHeartBeatConfig(
    val enable: Boolean,
    val delay: Long
)
