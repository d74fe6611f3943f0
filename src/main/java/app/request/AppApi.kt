/*
 * Retrofit interface with one GET call that sends a query map, tagged with a host_type header, and
 * returns the raw response body as an RxJava Observable.
 */
package app.request

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface AppApi {

    @GET("bradypod/api/apps")
    @Headers("host_type: VERSION_UP")
    fun getApps(
        @QueryMap params: Map<String, String>
    ): Observable<ResponseBody>

}
