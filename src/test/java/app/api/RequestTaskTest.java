/*
 * Tests RequestTask's offline check and how it maps results to callback calls, and also tests
 * ErrorMapper and RetryWithDelay directly. Each callback call is recorded as one string: "ok "
 * plus the data on success, or the code and message on error. A test can then compare the whole
 * list of calls. Network state is switched through Robolectric's shadow of the connectivity
 * service, which NetworkMonitor reads.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {
    private final List<String> calls = new ArrayList<>();
    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(String data, long time) {
            calls.add("ok " + data);
        }

        @Override
        public void onError(long time, String code, String message) {
            calls.add(code + " " + message);
        }
    };

    private void run(Observable<ResponseBody> observable) throws InterruptedException {
        // The callback may be posted to the main looper, so the loop sleeps and idles that looper
        // until a call is recorded. It gives up after 100 rounds of 20 ms, about two seconds.
        new RequestTask(observable, callback).execute(null);
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Offline: no request, the no-connection error; online: the body, or the mapped error. */
    @Test
    public void offlineAndErrorMapping() throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored for the online half of the test.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AtomicInteger subscribed = new AtomicInteger();
        // defer counts subscriptions, so a count of zero shows the request was never started while
        // offline.
        run(Observable.defer(() -> {
            subscribed.incrementAndGet();
            return Observable.just(ResponseBody.create(MediaType.get("text/plain"), "x"));
        }));
        assertEquals(List.of("2003,000 网络无连接"), calls);
        assertEquals(0, subscribed.get());

        shadowOf(cm).setActiveNetworkInfo(online);
        calls.clear();
        run(Observable.just(ResponseBody.create(MediaType.get("text/plain"), "body")));
        assertEquals(List.of("ok body"), calls);
        calls.clear();
        // A non-IO failure in the stream is reported with code 2008 and the exception's own
        // message.
        run(Observable.error(new IllegalStateException("bad json")));
        assertEquals(List.of("2008 bad json"), calls);

        // ErrorMapper is called directly: an HTTP error, a timeout and an unknown exception each
        // map to their own code or message.
        HttpException http = new HttpException(Response.error(500, ResponseBody.create(MediaType.get("text/plain"), "")));
        assertEquals("2003,001", ErrorMapper.INSTANCE.toApiException(http).getCode());
        assertEquals("网络不好，请重试", ErrorMapper.INSTANCE.toApiException(new SocketTimeoutException()).getMessage());
        assertEquals("未知错误", ErrorMapper.INSTANCE.toApiException(new RuntimeException()).getMessage());
    }

    /** IO failures are retried until three attempts in all; other failures are not retried. */
    @Test
    public void retryWithDelay() {
        AtomicInteger attempts = new AtomicInteger();
        Observable.defer(() -> {
            attempts.incrementAndGet();
            return Observable.error(new IOException("down"));
        }).retryWhen(new RetryWithDelay(3, 1, TimeUnit.MILLISECONDS)).materialize().blockingLast();
        assertEquals(3, attempts.get());
        attempts.set(0);
        Observable.defer(() -> {
            attempts.incrementAndGet();
            return Observable.error(new IllegalStateException());
        }).retryWhen(new RetryWithDelay(3, 1, TimeUnit.MILLISECONDS)).materialize().blockingLast();
        assertEquals(1, attempts.get());
    }
}
