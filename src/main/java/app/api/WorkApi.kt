/*
 * Starts the work, device, agreement, setting and requestWxUrl calls. Most of them identify the
 * device by the compact MAC from NetInfoManager.getCompactMac, which is read again on each call.
 * Every function builds its call from RetrofitClient.apiService, wraps it with the callback in
 * RequestTask and returns what execute() gives back.
 */
@file:JvmName("WorkApi")

package app.api

import android.content.Context
import android.os.Build
import app.util.AssistantConfig
import app.util.NetInfoManager

/**
 * Top-level functions, reached from Java through the WorkApi class. A null callback is handed to
 * RequestTask as is.
 */
fun reportWorkStatus( mContext: Context,  workId: String, status: String,callback : RequestCallback?): RequestTask{
    // Sends the work id, this device's compact MAC and the new status in that order; status is
    // passed through as given.
    return RequestTask(RetrofitClient.apiService.editStatus(workId, NetInfoManager.getCompactMac(mContext), status), callback).execute()
}

fun requestAgreement(id:String, callback: RequestCallback?): RequestTask{
    val observable = RetrofitClient.apiService.getAgreement(id)
    return RequestTask(observable, callback).execute()
}

fun requestDeviceUsers(mContext: Context, callback: RequestCallback?): RequestTask{
    val observable = RetrofitClient.apiService.getDeviceUsers(NetInfoManager.getCompactMac(mContext))
    return RequestTask(observable, callback).execute()
}

fun requestDeviceWorks(mContext: Context, callback: RequestCallback?): RequestTask{
    val observable = RetrofitClient.apiService.getDeviceWorks(NetInfoManager.getCompactMac(mContext))
    return RequestTask(observable, callback).execute()
}

fun requestWorkDetail(mContext: Context, workId: String, callback: RequestCallback?): RequestTask{
    // The argument order differs from reportWorkStatus: here the MAC comes first and the work id
    // second.
    val observable = RetrofitClient.apiService.getDeviceWork(NetInfoManager.getCompactMac(mContext), workId)
    return RequestTask(observable, callback).execute()
}

fun requestPlayRecords(mContext: Context, callback: RequestCallback?): RequestTask{
    val observable = RetrofitClient.apiService.getNowWork(NetInfoManager.getCompactMac(mContext))
    return RequestTask(observable, callback).execute()
}
fun requestDeviceInfo(mContext: Context, callback: RequestCallback?): RequestTask{
    val observable = RetrofitClient.apiService.getDeviceInfo(NetInfoManager.getCompactMac(mContext))
    return RequestTask(observable, callback).execute()
}



/**
 * Needs no Context, because nothing device-specific is sent from here.
 */
fun requestWxUrl(callback: RequestCallback?): RequestTask{
    val observable = RetrofitClient.apiService.getWxUrl()
    return RequestTask(observable, callback).execute()
}

fun requestSetting( mContext: Context, type:String,callback: RequestCallback?): RequestTask{
    // The app's version code is converted to a string and sent with the type and the channel from
    // AssistantConfig.
    val observable = RetrofitClient.apiService.getSetting(type,
        NetInfoManager.getVersionCode(mContext).toString(), AssistantConfig.getInstance().getAppChannel())
    return RequestTask(observable, callback).execute()
}

fun requestDeviceInfoReport( mContext: Context,typeDevice:String,callback: RequestCallback?): RequestTask{
    // Registers this device with its compact MAC, the caller's device type, Build.MODEL, the
    // version code as a string and the AssistantConfig channel.
    val observable = RetrofitClient.apiService.registerDevice(NetInfoManager.getCompactMac(mContext), typeDevice,
        Build.MODEL, NetInfoManager.getVersionCode(mContext).toString(), AssistantConfig.getInstance().getAppChannel())
    return RequestTask(observable, callback).execute()
}
