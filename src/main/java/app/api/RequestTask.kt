/*
 * Runs one Retrofit Observable on the IO scheduler with retry, then delivers either the body
 * string or a mapped error code to a RequestCallback on the Android main thread. An optional
 * cached response can be delivered first, and the network request still proceeds after it. The
 * cancelled flag and the disposable are shared by cancel() and the observer, so a cancel made
 * before or after subscription stops any further callbacks.
 */
package app.api

import android.text.TextUtils
import app.util.ErrorMessages
import app.util.NetworkMonitor
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

class RequestTask(private val observable: Observable<ResponseBody>?, val callback: RequestCallback?) {
    private var disposable: Disposable? = null
    private var cancelled = false
    /**
     * Captured when the task is constructed and passed unchanged to every callback, so callers can
     * measure elapsed time.
     */
    private val startTime: Long = System.currentTimeMillis()

    fun cancel() {
        cancelled = true
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
    }

    fun execute(response: String? = null): RequestTask {
        // A non-empty cached response is reported at once, but the request below still runs, so
        // onSuccess can fire twice.
        if (null != response && !TextUtils.isEmpty(response)) {
            callback?.onSuccess(response, startTime)
        }
        //  检测网络是否可用
        if (!NetworkMonitor.getInstance().isNetworkAvailable) {
            // When offline, the task reports "2003,000" and skips the request; a cached response
            // may already have been delivered.
            callback?.onError(startTime, "2003,000", ErrorMessages.getErrorMessage("2003,000"))
            return this
        }
        // If observable is null, only the cached response (if any) is ever reported.
        observable?.subscribeOn(Schedulers.io())
            ?.retryWhen(RetryWithDelay(3, 1, TimeUnit.SECONDS))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    // cancel() may have run before subscription happened, so the new subscription
                    // is disposed immediately.
                    if (cancelled) {
                        cancel()
                    }
                }

                override fun onNext(t: ResponseBody) {
                    if (cancelled) {
                        return
                    }
                    // The body can be consumed only once; it is read in full into a string here.
                    val str = t.string()

                    callback?.onSuccess(str, startTime)
                    // Marks the task finished after success, so any later error is ignored, and
                    // releases the subscription.
                    cancel()
                }

                override fun onError(e: Throwable) {
                    if (cancelled) {
                        return
                    }
                    //  错误码映射
                    if (e is Exception) {
                        val apiException = ErrorMapper.toApiException(e)
                        callback?.onError(startTime, apiException.code, apiException.message
                        )
                    } else {
                        // A Throwable that is not an Exception, such as an Error, skips mapping
                        // and reports "2008" with its raw message.
                        callback?.onError(startTime, "2008", e.message)
                    }
                    cancel()
                }

                override fun onComplete() {

                }
            })
        return this
    }

}
