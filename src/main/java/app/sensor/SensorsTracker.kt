/*
 * Starts the Sensors Analytics SDK and the SensorDataSdk works-display setup, and buffers events
 * that are tracked before the SDK is ready. initOnce creates the one SensorsTracker. Its
 * constructor runs init, which starts SensorsDataAPI, sets initialized, registers properties and
 * replays the queue; initOnce then configures SensorDataSdk. The companion's instance, initialized
 * and pendingEvents are shared state, and track reads them to choose between queueing and sending.
 */
package app.sensor

import android.app.Application
import android.content.pm.PackageManager
import com.renrofen.lib.sensor.Configuration
import com.renrofen.lib.sensor.SensorDataSdk
import com.renrofen.lib.sensor.SensorHandler
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.callback.SessionStore
import app.util.AppContext
import app.util.AssistantConfig
import app.util.NetInfoManager
import org.json.JSONException
import org.json.JSONObject

class SensorsTracker {

    var logEnabled: Boolean = false
    var appKey: String = ""
    lateinit var application: Application
    lateinit var channelCode: String
    var serverUrl: String = ""
    /**
     * The no-arg constructor does not run init and leaves application and channelCode unset;
     * reading either of them then throws UninitializedPropertyAccessException.
     */
    constructor()
    constructor(application: Application, appKey: String,channelCode:String)
    {
        this.appKey = appKey
        this.application = application
        this.channelCode = channelCode
        init(application)
    }
    /**
     * Holds one buffered track call. It keeps the name and properties as passed, and either may be
     * null; toString only formats them for display.
     */
    private class PendingEvent(val eventName: String?, val eventObject: JSONObject?) {
        override fun toString(): String {
            return "SensorTrack{" +
                    "eventName='" + eventName + '\'' +
                    ", jsonObject=" + eventObject +
                    '}'
        }

    }
    companion object EventDispatcher {
        /**
         * init sets this to true once SensorsDataAPI has started, and nothing here resets it, so
         * from then on track always sends directly.
         */
        private var initialized = false
        private val pendingEvents: MutableList<PendingEvent> = ArrayList<PendingEvent>()

        /**
         * Registered in init as the dynamic super-property source, so the login state, VIP state
         * and user id are read each time the SDK calls it rather than once. Any exception makes it
         * log and return null instead of a partial object.
         */
        private fun buildTrackProperties(): JSONObject? {
            var properties: JSONObject? = null
            try {
                properties = JSONObject()
                properties.put("appKey", AssistantConfig.getInstance().getAppKey())
                properties.put("channelCode", AssistantConfig.getInstance().getAppChannel())
                properties.put("appVersion", NetInfoManager.getVersionName(AssistantConfig.getInstance().getContext()))
                properties.put("macAddress", NetInfoManager.getCompactMac(AssistantConfig.getInstance().getContext()))
                properties.put("ispay",SessionStore.getInstance(AssistantConfig.getInstance().getContext()).isVip())
                properties.put("isLogin",SessionStore.getInstance(AssistantConfig.getInstance().getContext()).isLogin())
                properties.put("userid",SessionStore.getInstance(AssistantConfig.getInstance().getContext()).getUserId())

            } catch (e: Exception) {
                e.printStackTrace()
                properties = null
            }
            return properties
        }


        /**
         * Removes and sends the oldest event, then recurses while any remain, so events leave in
         * queue order; three queued events mean three nested calls. The monitor is reentrant, so
         * nesting does not deadlock. initialized must already be true, or track would queue each
         * event again.
         */
        private fun flushPending() {
            synchronized(pendingEvents) {
                if (!pendingEvents.isEmpty()) {
                    val pending: PendingEvent = pendingEvents.removeAt(0)
                    track(pending.eventName, pending.eventObject)
                }
                if (!pendingEvents.isEmpty()) {
                    flushPending()
                }
            }
        }
        /**
         * Only a call that finds instance null does anything; later calls return at once, even
         * with a different appKey or channelCode.
         */
        fun initOnce(application: Application,appKey:String,channelCode:String){
            if (instance == null) {
                SensorDataSdk.setEnableLog(AssistantConfig.getInstance().isDebug())
                instance = SensorsTracker(application,appKey,channelCode)
                initSensorsSdk()
            }
        }

        fun initSensorsSdk(){

            val configuration = Configuration.Builder()
            // AppContext.context must be an Application, or the cast throws ClassCastException
            // before SensorDataSdk is configured.
            SensorDataSdk.init(configuration.setContext(
                AppContext.context as Application)
                .setEnableHeartBeat(false)
                .setEnableLog(AssistantConfig.getInstance().isDebug())
                .setHandler(WorksEventHandler())
                .build())

            // Registers the two works-display events with their field sets. WorksDisplayTracker
            // fires events by these same names, so the strings must match.
            SensorDataSdk.appendEvent("worksDisplayStart", ReportFields.baseFields)
            SensorDataSdk.appendEvent("worksDisplayEnd", ReportFields.extendedFields)
        }
        fun track(eventName: String?, jsonObject: JSONObject?) {
            // Events are buffered only before init has run. Once initialized is true, the SDK
            // receives them at once, whatever instance holds.
            if (instance == null && !initialized) {
                synchronized(pendingEvents) {
                    pendingEvents.add(PendingEvent(eventName, jsonObject))
                }
            } else {

                SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
            }

        }
        /**
         * Passed to SensorDataSdk in initSensorsSdk. It never disables the stop-track thread
         * event, and onTrackEventHandler does nothing.
         */
        class WorksEventHandler : SensorHandler {
            override fun disableStopTrackThreadEvent(event: String): Boolean {
                return false
            }

            override fun needFlushEvent(event: String): Boolean {
                //单条实时上报
                return  "worksDisplayStart" == event || "worksDisplayEnd" == event
            }

            override fun onTrackEventHandler(event: String, jsonObject: JSONObject?) {

            }

        }
        private var instance: SensorsTracker? = null
    }

    @Throws(JSONException::class, PackageManager.NameNotFoundException::class)
    fun buildSuperProperties(): JSONObject {
        val properties = JSONObject()

        properties.put("appKey", appKey)
        properties.put("channelCode", channelCode)
        properties.put("appVersion", NetInfoManager.getVersionName(application))
        properties.put("ispay", SessionStore.getInstance(AssistantConfig.getInstance().getContext()).isVip())
        properties.put("isLogin", SessionStore.getInstance(AssistantConfig.getInstance().getContext()).isLogin())
        properties.put("userid",SessionStore.getInstance(AssistantConfig.getInstance().getContext()).getUserId())
        properties.put("macAddress", NetInfoManager.getCompactMac(AssistantConfig.getInstance().getContext()))

        return properties
    }


    fun init(
        application: Application
    ) {
        val appContext = application.applicationContext
        logEnabled = AssistantConfig.getInstance().isDebug()
        // The project name is chosen by the debug flag: debug builds report to the test project.
        serverUrl = if (logEnabled) "https://sensors.example:18106/sa?project=test04"
        else "https://sensors.example:18106/sa?project=lianhechanpin"
        val saConfigOptions = SAConfigOptions(serverUrl)
        saConfigOptions.setAutoTrackEventType(getAutoTrackEventType())
            .enableLog(logEnabled)
            .enableTrackAppCrash()
        SensorsDataAPI.startWithConfigOptions(appContext, saConfigOptions)
        // Must come before flushPending. instance is still null here, so without this flag track
        // would re-queue every replayed event and flushPending would recurse without end.
        initialized = true
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties { buildTrackProperties() }
        try {
            // flushPending runs only if building and registering the static properties succeed; an
            // exception skips it and leaves the queue in place.
            SensorsDataAPI.sharedInstance().registerSuperProperties(buildSuperProperties())
            flushPending()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAutoTrackEventType(): Int {
        return 3
    }
}
