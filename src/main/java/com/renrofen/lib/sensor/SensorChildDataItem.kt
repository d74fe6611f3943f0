/*
 * Tracked item that first reads a key from its own data and, only when that gives null, asks a
 * parent that is an IChildSensorTarget.
 */
package com.renrofen.lib.sensor

/**
 * description:子元素事件追踪对象
 */
internal class SensorChildDataItem(key: String, targetName: String?, private val parentSensorTarget: ISensorTarget? = null) : SensorDataItem(key, targetName) {


    override fun getValue(key: String): Any? {
        var v = super.getValue(key)
        if (v == null) {
            // Any other parent type, or no parent, leaves the null result as it is.
            if (parentSensorTarget is IChildSensorTarget) {
                v = parentSensorTarget.getValue(key, true)
            }
        }
        return v
    }
}
