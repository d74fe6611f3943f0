/*
 * Declares one method returning the String key for the implementer.
 */
package com.renrofen.lib.sensor

/**
 * 用于记录神策参数
 */
interface ISensorData {
    fun getSensorKey(): String
}
