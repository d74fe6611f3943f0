/*
 * A singleton that builds one OkHttp client and one Retrofit instance on first access. It picks
 * the base URL from the debug flag and lazily creates the ApiService and AppApi proxies from that
 * single Retrofit. The application interceptors run in the order they are added: logging, then
 * HostSwitchInterceptor, then CacheResponseInterceptor.
 */
package app.api

import app.request.AppApi
import app.util.AppContext
import app.util.AssistantConfig
import app.util.NetInfoManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 网络请求客户端封装
 */
object RetrofitClient {
    private lateinit var retrofit: Retrofit
    private val baseUrl: String
    private val interceptor = HostSwitchInterceptor()

    init {
        // The debug flag is read once, during object initialization; changing it later does not
        // change the base URL.
        baseUrl = if (AssistantConfig.getInstance().isDebug) {
            "http://test.service.example/"
        } else {
            "https://service.example/"
        }
        buildRetrofit(baseUrl)
    }

    /**
     * 构建 Retrofit 实例
     *
     * @param baseUrl 基础 URL
     */
    private fun buildRetrofit(baseUrl: String) {
        // 日志拦截器
        val logInterceptor = HttpLoggingInterceptor()
        // Full request and response bodies are logged only when the app is debuggable; otherwise
        // only request lines are logged.
        if (NetInfoManager.isDebuggable(AppContext.context)) {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        } else {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        }

        // OkHttpClient 配置
        val okHttpClient = OkHttpClient.Builder()
            .apply {
                // The factory gives each call its own TimingEventListener, which has a sequential
                // id.
                eventListenerFactory(TimingEventListener.getFactory())
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(20, TimeUnit.SECONDS)
                // Added first, so it logs each request as it was before the two interceptors below
                // it.
                addInterceptor(logInterceptor)
                addInterceptor(interceptor)
                addInterceptor(CacheResponseInterceptor())
                retryOnConnectionFailure(true)
            }
            .build()

        // Retrofit 配置
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
    }


    /**
     * 获取 Retrofit 实例
     */
    fun getRetrofit(): Retrofit = retrofit

    /**
     * 获取 API Service
     */
    val apiService: ApiService by lazy {
        // Created once, on first use, and reused by all callers.
        getRetrofit().create(ApiService::class.java)
    }

    val upVersion:AppApi by lazy {
        getRetrofit().create(AppApi::class.java)
    }
}
