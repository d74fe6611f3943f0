package com.renrofen.lib.sensor

/**
 * Keeps SensorPub nodes in a two-way chain headed by a "root" node. Lookups and destroy work from
 * the last node.
 */
object PubDataCenter {
    private var rootSensorPub: SensorPub? = null

    private fun printPub(log: String?) {
        var node = rootSensorPub
        if (node != null) {
            val sb = StringBuilder()
            sb.append(node?.toString() ?: "")
            while (node?.next != null) {
                node = node?.next
                sb.append(" <-> " + node?.toString())
            }
            SensorLog.d("SensorDataLib-Pub-" + log, sb.toString())
        }
    }

    /**
     * With no root yet, put starts the chain as it does for a first value: the node is the root
     * for "root", else it follows a placeholder root.
     */
    fun create(key: String, clzName: String?) {
        if (rootSensorPub == null) {
            put(key, clzName, SensorDataSdk.PubData(key, ""))
            return
        }
        SensorPub(key, clzName, SensorDataSdk.PubData(key, "")).also {
            it.pre = rootSensorPub?.getLast()
            if (it.pre != null) {
                it.pre?.next = it
            }
        }

    }

    fun destroy(key: String?) {
        rootSensorPub?.getLast()?.destroy(key)
        printPub("destroy")
    }

    internal fun find(target: String): SensorPub? = rootSensorPub?.find(target)

    fun findValueByKey(key: String, param: String): Any? = rootSensorPub?.getLast()?.findValue(key, param)

    fun findValueByKeyAndRemove(key: String, param: String): Any? = rootSensorPub?.getLast()?.findValueAndRemove(key, param)

    fun put(key: String?, clzName: String?, vararg values: SensorDataSdk.PubData) {
        // A first put for any key other than "root" makes a placeholder root, then recurses to
        // add the key after it.
        if (rootSensorPub == null) {
            if (key == "root") {
                rootSensorPub = SensorPub(key, clzName, *values)
            } else {
                rootSensorPub = SensorPub("root", "root", SensorDataSdk.PubData("root", ""))
                put(key, clzName, *values)
            }
            printPub("put")
            return
        } else {
            // A key already in the chain gets its values appended; otherwise a new node goes
            // at the tail.
            rootSensorPub?.find(key)?.let {
                it.appendValues(*values)
            } ?: let {
                SensorPub(key, clzName, *values).also {
                    it.pre = rootSensorPub?.getLast()
                    if (it.pre != null) {
                        it.pre?.next = it
                    }
                }
            }
            printPub("put")
        }

    }
}
