package com.renrofen.lib.sensor

/**
 * Target包含多层嵌套内容
 */
interface IChildSensorTarget {
    /**
     * Reads key from nested content or null when it holds none.
     */
    fun getValue(key: String, selfOnly: Boolean): Any?
}
