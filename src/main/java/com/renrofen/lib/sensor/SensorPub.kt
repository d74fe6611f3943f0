/*
 * A node in a doubly linked chain of key-scoped public data maps. Value lookups walk backward
 * through pre, starting from a node, and skip any node whose own key equals the target, so a node
 * sees data set by the nodes before it. find walks forward through next to locate a node by key.
 * destroy searches backward and unlinks the matching node from its neighbours.
 */
package com.renrofen.lib.sensor

import java.util.HashMap

/**
 * 公共数据节点，数据查找只依赖于上一个节点
 */
internal class SensorPub(val key: String?, val clzName: String?, vararg values: SensorDataSdk.PubData) {

    /**
     * Null values are stored as "", so containsKey succeeds and lookups return "" rather than
     * null.
     */
    var data: HashMap<String, Any?>? = HashMap()

    var pre: SensorPub? = null
    var next: SensorPub? = null

    private fun getTag() = "SensorDataLib-Public-$clzName"

    init {
        values.forEach {
            SensorLog.d(getTag(), "appendPub key:${it.key} value:${it.value}")
            data?.put(it.key, it.value ?: "")
        }
    }

    /***
     * 向当前节点追加公共数据
     */
    fun appendValues(vararg values: SensorDataSdk.PubData) {
        values.forEach {
            SensorLog.d(getTag(), "appendPub key:${it.key} value:${it.value}")
            data?.put(it.key, it.value ?: "")
        }
    }

    /**
     * Searches from this node back toward the head; it unlinks the match by reconnecting its
     * neighbours but leaves that node's own pre and next unchanged. It returns false if no node
     * matches.
     */
    fun destroy(s: String?): Boolean {
        if (key == s) {
            if (next != null) {
                next!!.pre = pre
            }
            if (pre != null) {
                pre!!.next = next
            }
            return true
        }
        if (pre != null) {
            return pre!!.destroy(s)
        } else return false
    }

    fun find(s: String?): SensorPub? {
        when {
            // A node with a null key ends the forward search with null, even when s is also null.
            key == null -> return null
            key == s -> return this
            next != null -> return next!!.find(s)
            else -> return null
        }
    }

    fun findValue(target: String, param: String): Any? {
        // Example: for the chain A{x=1} ← B{x=2} with key B, calling findValue("B", "x") on B
        // skips B and returns 1 from A.
        if (target != key && data?.containsKey(param) == true) {
            SensorLog.d(getTag(), "return : param=$param value=$this")
            return data?.get(param)
        } else {
            return pre?.findValue(target, param)
        }
    }

    fun findValueAndRemove(target: String, param: String): Any? {
        if (target != key && data?.containsKey(param) == true) {
            SensorLog.d(getTag(), "return :  param=$param value=$this")
            val result = data?.get(param)
            // Removes the entry at the first node that matches, so a repeated call returns the
            // same param from an earlier node, or null.
            data?.remove(param)
            return result
        } else {
            return pre?.findValueAndRemove(target, param)
        }
    }


    /**
     * Walks next recursively and returns the tail node.
     */
    fun getLast(): SensorPub {
        if (next != null) {
            return next!!.getLast()
        }
        return this
    }

    override fun toString(): String {
        return "SensorPub-$clzName(key=$key, data=$data)"
    }
}
