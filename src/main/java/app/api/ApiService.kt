/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with every method returning an RxJava
 * Observable of the raw ResponseBody that callers parse themselves, usually by wrapping it in
 * RequestTask. Each method carries a host_type header naming a backend group such as VERODATA,
 * PAYS, PAY or USER, and Retrofit trims the value after the colon, so "host_type: VERODATA" and
 * "host_type:PAY" have the same form. Paths starting with "/" resolve from the host root, while
 * paths without it are resolved against the base URL. Both give the same URL only while the base
 * URL in RetrofitClient has no path segment. For exchangeToken, Retrofit leaves out the scope
 * query parameter when the value is null.
 */
package app.api

import com.renrofen.assistant.bean.PayQrPostBean
import com.renrofen.assistant.bean.ProductListReq
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 接口API
 */
interface ApiService {

    /**
     * 注册设备
     */
    @FormUrlEncoded
    @Headers("host_type: VERODATA")
    @POST("/api/main/registerDevice")
    fun registerDevice(@Field("device_mac") deviceMac: String,
                       @Field("type") type: String,
                       @Field("model_code") modelCode: String,
                       @Field("version_code") versionCode: String,
                       @Field("channel_code") channelCode: String): Observable<ResponseBody>

    /**
     * 获取关联用户
     */
    @FormUrlEncoded
    @Headers("host_type: VERODATA")
    @POST("/api/main/getDeviceUsers")
    fun getDeviceUsers(@Field("device_mac") deviceMac: String): Observable<ResponseBody>


    /***
     * 编辑设置状态
     */
    @FormUrlEncoded
    @Headers("host_type: VERODATA")
    @POST("/api/main/editStatus")
    fun editStatus(@Field("work_id") workId: String,
                   @Field("device_mac") deviceMac: String,
                   @Field("status") status: String): Observable<ResponseBody>


    /***
     * 当前作品
     */
    @FormUrlEncoded
    @Headers("host_type: VERODATA")
    @POST("/api/main/nowWork")
    fun getNowWork(@Field("device_mac") deviceMac: String): Observable<ResponseBody>


    /***
     * 查询产品包
     *
     */
    @Headers("host_type:PAYS")
    @POST("/mandrill/service/products/v3/vip")
    fun getVipProducts(@Body productListReq: ProductListReq): Observable<ResponseBody>


    /***
     * 获取微信链接
     */
    @GET("/api/main/getWxUrl")
    @Headers("host_type: VERODATA")
    fun getWxUrl(): Observable<ResponseBody>


    /**
     * Form-encoded POST that sends only device_mac to the VERODATA group; the caller parses the
     * returned body.
     */
    @FormUrlEncoded
    @Headers("host_type: VERODATA")
    @POST("/api/main/getDeviceInfo")
    fun getDeviceInfo(@Field("device_mac") deviceMac: String): Observable<ResponseBody>

    /**
     * 获取隐藏的频道
     */
    @GET("goldenpheasant/service/screen/tool/hide/chans/{appKey}/{timestamp}")
    @Headers("host_type:PAY")
    fun getHiddenChannels(@Path("appKey") appKey: String,
                          @Path("timestamp") timestamp : String): Observable<ResponseBody>

    /***
     * 用户协议
     */
    @FormUrlEncoded
    @Headers("host_type: VERODATA")
    @POST("/api/main/getAgreement")
    fun getAgreement(@Field("id") id: String): Observable<ResponseBody>

    /**
     * 登出
     */
    @GET("/oauth2-ucenter/user/logout")
    @Headers("host_type:USER")
    fun logout(@Header("Authorization")  token: String): Observable<ResponseBody>

    /**
     * The token is sent verbatim as the Authorization header, so the caller must pass the complete
     * header value, including any scheme prefix that the server expects.
     */
    @GET("/oauth2-ucenter/user")
    @Headers("host_type:USER")
    fun getUserInfo(@Header("Authorization") token: String): Observable<ResponseBody>

    /**
     * 交换token
     * @param grantType 授权模式
     * @param code  授权码
     * @param scope 授权范围
     *
     */
    @POST("/oauth2-ucenter/oauth/token")
    @Headers("host_type:USER")
    fun exchangeToken(@Query("grant_type") grantType: String,
                      @Query("code") code: String,
                      @Query("client_id") clientId: String,
                      @Query("app_key") appKey: String,
                      @Query("scope") scope: String?,
                      @Query("channel_code") channelCode: String): Observable<ResponseBody>


    /**
     * 请求token
     */
    @POST("/oauth2-ucenter/oauth/token")
    @Headers("host_type:USER")
    fun requestToken(@Query("response_type") responseType: String,
                     @Query("app_key") appKey: String,
                     @Query("channel_code") channelCode: String,
                     @Query("client_id") clientId: String): Observable<ResponseBody>

    /**
     * GET whose relative path has no leading slash, so it is appended to the base URL; appKey and
     * prdAlias go in the query string and the token goes in the Authorization header.
     */
    @GET("goldenpheasant/service/rights/v2/vips")
    @Headers("host_type:PAY")
    fun getVips(@Header("Authorization") token: String,
                @Query("appKey") appKey: String,
                @Query("prdAlias") prdAlias: String): Observable<ResponseBody>

    /**
     * The PayQrPostBean body is serialized to JSON by the Gson converter that RetrofitClient
     * registers first.
     */
    @Headers("host_type:PAY")
    @POST("/goldenpheasant/v2/service/preOrder/preUnifyScan")
    fun preUnifyScan(@Header("Authorization") token: String,
                     @Body payQrPostBean: PayQrPostBean): Observable<ResponseBody>

    /**
     * 获取支付订单列表
     */
    @GET("goldenpheasant/v2/service/payOrder/list")
    @Headers("host_type:PAY")
    fun listPayOrders(@Header("Authorization") token: String,
                      @Query("locale") locale: String,
                      @Query("appKey") appKey: String,
                      @Query("channelCode") channelCode: String): Observable<ResponseBody>
    /**
     * 获取设备作品
     */
    @FormUrlEncoded
    @Headers("host_type: VERODATA")
    @POST("/api/main/getDeviceWork")
    fun getDeviceWork(@Field("device_mac") deviceMac: String,@Field("work_id") workId: String): Observable<ResponseBody>

    /**
     * Retrofit turns renewalFlag into the query text "true" or "false"; locale and code go
     * alongside it, and the token goes in the Authorization header.
     */
    @GET("/goldenpheasant/v2/service/payOrder/queryPayResult")
    @Headers("host_type:PAY")
    fun queryPayResult(@Header("Authorization") token: String,
                       @Query("locale") locale: String,
                       @Query("code") code: String,
                       @Query("renewalFlag") renewalFlag: Boolean
    ): Observable<ResponseBody>

    /**
     * 获取设置信息
     */
    @FormUrlEncoded
    @Headers("host_type: VERODATA")
    @POST("/api/main/getSeeting")
    fun getSetting(@Field("type") type: String,@Field("version_code") versionCode: String,@Field("channel_code") channelCode: String): Observable<ResponseBody>


    /**
     * Form POST keyed only by device_mac, unlike getDeviceWork above, which also sends a work_id.
     */
    @FormUrlEncoded
    @Headers("host_type: VERODATA")
    @POST("/api/main/getDeviceWorks")
    fun getDeviceWorks(@Field("device_mac") deviceMac: String): Observable<ResponseBody>

}
