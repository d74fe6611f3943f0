/*
 * Starts the device-code login, payment, product, user, VIP, logout, app-key and pay-order
 * requests. Each function builds a call from RetrofitClient.apiService, hands it with the caller's
 * callback to RequestTask, and returns what execute() gives back. Functions that take a token pass
 * it on as "Bearer " followed by the token.
 */
package app.api

import com.renrofen.assistant.bean.PayQrPostBean
import com.renrofen.assistant.bean.ProductListReq
import app.util.AssistantConfig

object TvApi {
    @JvmStatic
    fun requestDeviceCode(appKey:String,clientId:String, callback: RequestCallback?): RequestTask {
        // Key, channel and device name are read from AssistantConfig at call time and sent with
        // response type "device_code".
        val observable =RetrofitClient.apiService.requestToken("device_code",AssistantConfig.getInstance().getAppKey(), AssistantConfig.getInstance().getAppChannel(),AssistantConfig.getInstance().getDeviceName())
        return RequestTask(observable, callback).execute()
    }

    @JvmStatic
    fun requestPayQr(token:String,payQrPostBean: PayQrPostBean, callback: RequestCallback): RequestTask {
        val observable =RetrofitClient.apiService.preUnifyScan("Bearer $token",payQrPostBean)
        return RequestTask(observable, callback).execute()
    }
    @JvmStatic
    fun requestVerifyCode(token:String,code:String, callback: RequestCallback): RequestTask {
        // The locale is fixed to "zh_CN" and the final argument to false for every query; only the
        // token and code vary.
        val observable =RetrofitClient.apiService.queryPayResult("Bearer $token","zh_CN",code,false )
        return RequestTask(observable, callback).execute()
    }
    @JvmStatic
    fun requestProductList(callback: RequestCallback): RequestTask {
        val observable = RetrofitClient.apiService.getVipProducts(ProductListReq())
        return RequestTask(observable, callback).execute()
    }
    @JvmStatic
    fun requestUserInfo(token:String, callback: RequestCallback): RequestTask {
        val observable =RetrofitClient.apiService.getUserInfo("Bearer $token")
        return RequestTask(observable, callback).execute()
    }
    @JvmStatic
    fun requestVipProducts(token:String,appKey:String, callback: RequestCallback): RequestTask {
        // The VIP types are sent as one comma-separated string of two names, not as a list, so
        // adding a type means extending this literal.
        val observable =RetrofitClient.apiService.getVips("Bearer $token",appKey,"SCREEN_TRIAL_VIP,SCREEN_TOOL_VIP")
        return RequestTask(observable, callback).execute()
    }
    @JvmStatic
    fun requestLogout(token:String, callback: RequestCallback): RequestTask {
        val observable =RetrofitClient.apiService.logout("Bearer $token")
        return RequestTask(observable, callback).execute()
    }

    @JvmStatic
    fun requestDeviceToken(deviceCode:String,clientId:String,appKey:String,clientSecret:String?,channelCode:String, callback: RequestCallback): RequestTask {
        // The grant type is the same "device_code" literal that requestDeviceCode sends;
        // clientSecret may be null and is passed on unchanged.
        val observable =RetrofitClient.apiService.exchangeToken("device_code",deviceCode,clientId,appKey,clientSecret,channelCode)
        return RequestTask(observable, callback).execute()
    }

    fun requestAppKeyCheck( appKey: String, callback: RequestCallback): RequestTask {
        // The second argument is the current epoch time in milliseconds as a decimal string, read
        // again on each call.
        val observable = RetrofitClient.apiService.getHiddenChannels(appKey, System.currentTimeMillis().toString())
        return RequestTask(observable, callback).execute()
    }

    fun requestPayOrders(token: String,locale:String,appKey:String,channelCode:String, callback : RequestCallback): RequestTask{
        val observable = RetrofitClient.apiService.listPayOrders("Bearer $token",locale,appKey,channelCode)
        return RequestTask(observable, callback).execute()
    }
}
