/*
 * Builds query parameters describing this app install and device, then starts the AppApi getApps
 * call wrapped in a RequestTask. createRequest calls buildParams each time, so every request gets
 * a fresh map read from AssistantConfig, the package manager and NetInfoManager.
 */
package app.request

import android.os.Build
import android.text.TextUtils
import app.api.RequestCallback
import app.api.RequestTask
import app.api.RetrofitClient
import app.util.AssistantConfig
import app.util.NetInfoManager

/**
 * 请求数据
 */
object AppRequestHelper {

    @JvmStatic
    fun buildParams(hardwareCode: String?): HashMap<String, String>{
        val context = AssistantConfig.getInstance().context
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val versionCode = packageInfo.versionCode
        val params = HashMap<String, String>()
        params["appKey"] = AssistantConfig.getInstance().appKey
        params["channelCode"] = AssistantConfig.getInstance().appChannel
        params["versionCode"] = "$versionCode"
        params["modelCode"] = Build.MODEL
        // The hardwareCode key is sent only when the value is non-null and non-empty. Every other
        // key is always present.
        if(!TextUtils.isEmpty(hardwareCode)) {
            params["hardwareCode"] = "$hardwareCode"
        }
        params["mac"] = NetInfoManager.getCompactMac(context)
        return params
    }

    @JvmStatic
    fun createRequest(hardwareCode: String?, callback: RequestCallback?): RequestTask {
        val task = RequestTask(RetrofitClient.upVersion.getApps(
            buildParams(hardwareCode)
        ), callback)
        // The task is executed before it is returned, so callers receive a request that is already
        // running.
        task.execute()
        return task
    }
}
