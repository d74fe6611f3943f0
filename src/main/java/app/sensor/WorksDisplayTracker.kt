/*
 * Sends works-display events through the SensorDataSdk target for a context; when getSensorTarget
 * returns null, every call here does nothing.
 */
package app.sensor

import android.content.Context
import com.renrofen.lib.sensor.SensorDataSdk

object WorksDisplayTracker {

    /**
     * 轮播播放开始
     */
    fun trackDisplayStart(mContext: Context) {
        SensorDataSdk.getSensorTarget(mContext)?.trackEvent("worksDisplayStart")
    }

    /**
     * 轮播播放结束
     */
    fun trackDisplayEnd(mContext: Context,displayTime:String) {


        // displayTime is put before trackEvent so that the value is set when worksDisplayEnd
        // fires; each line looks the target up again.
        SensorDataSdk.getSensorTarget(mContext)?.putValue(key = "displayTime", value = displayTime)
        SensorDataSdk.getSensorTarget(mContext)?.trackEvent("worksDisplayEnd")
    }

    /**
     * 当前轮播播放内容
     */
    fun startWorksPlayback(mContext: Context,displayID:String,worksID:String,worksName:String){
        SensorDataSdk.getSensorTarget(mContext)?.getPlayerObj()?.start(false)

        SensorDataSdk.getSensorTarget(mContext)?.run {
            putValue(key = "worksID", value = worksID)
            putValue(key = "worksName", value = worksName)
            putValue(key = "displayID", value = displayID)
        }
    }


}
