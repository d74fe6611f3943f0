package com.renrofen.lib.sensor

/**
 * Target包含多层嵌套内容
 */
interface IChildSensorTarget {
    /**
     * Reads key from nested content and must return a non-null value.
     */
    fun getValue(key: String, isTerm: Boolean): Any
}
