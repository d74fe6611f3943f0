/*
 * Schedules a wake-up alarm that fires a callback once per interval until cancelled. start
 * registers a receiver for a private broadcast action, builds one PendingIntent for it and arms an
 * elapsed-realtime alarm. On API 19 and up each alarm is one-shot, so the receiver re-arms it
 * after calling the callback, which makes a chain. Below API 19 a single repeating alarm is set
 * instead. cancelTask undoes the registration and the alarm, and destroy also drops the context
 * and callback, so a later start returns at once. The setters return the instance so calls can be
 * chained.
 */
package com.renrofen.lib.sensor

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock

class IntervalAlarmTask(context: Application?) {

    private var mContext: Application? = context
    private var mIsRunning: Boolean = false
    private var mTaskTimeOver: OnTaskTimeOver? = null
    /**
     * Interval in seconds; the default 10 * 60 is 600 s.
     */
    private var mTimeInterval: Long = 10 * 60
    /**
     * Converted on every read, so 600 s gives 600000 ms, and a setTimeDelay after start takes
     * effect at the next re-arm.
     */
    private val timeIntervalMillis: Long
        get() = (mTimeInterval * 1000)

    private var alarmManager: AlarmManager? = null

    companion object {
        const val TAG = "AlarmTask"
        private const val ALARM_ACTION = "com.renrofen.sensor.HEART_BEAT"
    }

    init {
        alarmManager = mContext?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    private var pendingIntent: PendingIntent? = null

    /**
     * The mIsRunning guard makes sure the receiver is unregistered only after start registered it,
     * so a second call does nothing.
     */
    fun cancelTask() {
        if (mIsRunning) {
            mContext?.unregisterReceiver(alarmReceiver)
            pendingIntent?.let {
                alarmManager?.cancel(it)
                pendingIntent = null
            }
            mIsRunning = false

        }
    }

    fun destroy() {
        cancelTask()
        mContext = null
        mTaskTimeOver = null
    }

    fun setTaskTimeOver(taskTimeOver: OnTaskTimeOver?): IntervalAlarmTask {
        mTaskTimeOver = taskTimeOver
        return this
    }

    /**
     * 延迟时间
     *
     * @param timeDelay 单位 秒
     * @return
     */
    fun setTimeDelay(timeDelay: Long): IntervalAlarmTask {
        mTimeInterval = timeDelay
        return this
    }

    fun start() {
        // A second start while running would register the receiver twice, so it returns instead.
        if (mIsRunning || mContext == null) {
            return
        }
        mIsRunning = true
        if (alarmManager != null) {
            val intentFilter = IntentFilter(ALARM_ACTION)
            mContext?.registerReceiver(alarmReceiver, intentFilter)
            // This one PendingIntent is reused by every re-arm in the receiver and is the instance
            // cancelTask cancels.
            pendingIntent = PendingIntent.getBroadcast(
                    mContext, 0, Intent(ALARM_ACTION), 0
            )
        }

        // One-shot alarms first fire at now plus the interval, while the repeating branch fires
        // first at now and then every interval.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        // 在Doze模式下用于唤醒设备,并且该方法会唤醒系统执行操作。
            alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + timeIntervalMillis,
                    pendingIntent
            )
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            alarmManager?.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + timeIntervalMillis, pendingIntent)
        else
            alarmManager?.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime(), timeIntervalMillis,
                    pendingIntent)
    }

    private val alarmReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The callback gets the stored Application, not the broadcast's context. Re-arming
            // follows only for API 19 and up, because the repeating alarm keeps firing by itself.
            mTaskTimeOver?.onTaskTimeOver(mContext)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // 在Doze模式下用于唤醒设备,并且该方法会唤醒系统执行操作。
                alarmManager?.setExactAndAllowWhileIdle(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + timeIntervalMillis,
                        pendingIntent
                )
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                alarmManager?.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + timeIntervalMillis, pendingIntent)
        }
    }

    interface OnTaskTimeOver {
        fun onTaskTimeOver(context: Context?)
    }

}
