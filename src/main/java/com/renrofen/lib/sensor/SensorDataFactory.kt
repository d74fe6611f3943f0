/*
 * Keeps a process-wide map from key to tracked target. begin creates a SensorDataItem for a key
 * unless a live target already holds it. end removes and destroys the target and clears
 * PubDataCenter's data for that key, and getSensorItem looks a target up. A global flag stops the
 * track thread on every current item, and on items created later, until beginTrackThread restarts
 * them.
 */
package com.renrofen.lib.sensor

import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap

/**
 * description:事件追踪数据
 */
object SensorDataFactory {

    private var disableTrackThread = false
    /**
     * Created on the first begin call, so before that, end, the thread toggles and getSensorItem
     * all find nothing.
     */
    private var sensorStack: ConcurrentHashMap<String, ISensorTarget>? = null


    private fun checkSensorStackIsNull() {
        if (sensorStack == null) {
            sensorStack = ConcurrentHashMap()
        }
    }

    fun begin(key: String?, targetName:String?) {
        if (key != null) {
            checkSensorStackIsNull()
            if (sensorStack != null) {
                SensorLog.d("SensorDataLib-Factory", "begin track target=$targetName "+"key="+key)
                // A live target under the same key is kept and the call returns, so repeated begin
                // calls do nothing; a destroyed one is dropped and replaced.
                if (sensorStack?.containsKey(key) == true) {
                    val target = sensorStack?.get(key)
                    if (target != null) {
                        if (!target.isDestroyed()) {
                            return
                        }
                        sensorStack?.remove(key)
                    }
                }
                val item = SensorDataItem(key, targetName)
                // Items created while tracking is disabled start with their thread already
                // stopped, which matches the items disableTrackThread stopped.
                if (disableTrackThread) {
                    item.stopTrackThread()
                }
                sensorStack?.put(key, item)
            }
        }
    }

    @Throws(JSONException::class)
    fun beginTrackThread() {
        // Acts only after disableTrackThread, so calling this twice restarts the threads once.
        if (disableTrackThread) {
            disableTrackThread = false
            sensorStack?.values?.forEach {
                it.beginTrackThread()
            }
        }
    }

    fun disableTrackThread() {
        disableTrackThread = true
        sensorStack?.values?.forEach {
            it.stopTrackThread()
        }
    }

    fun end(key: String?, targetName:String?) {
        if (key != null) {
            val stack = sensorStack
            if (stack != null && stack.containsKey(key)) {
                SensorLog.d("SensorDataLib-Factory", "end track target=$targetName "+"key="+key)
                val item = stack.remove(key)
                item?.destroy()
                // Runs only for a registered key, so ending an unknown key leaves PubDataCenter
                // untouched.
                PubDataCenter.destroy(key)
            }
        }
    }

    fun getSensorItem(key: String?): ISensorTarget? {
        // Returns null for a null key, a missing key, or a map that was never created.
        if (key != null && sensorStack?.containsKey(key) == true) {
            return sensorStack?.get(key)
        }
        return null
    }

}
