/*
 * Decides, for RxJava retryWhen, whether a failed stream is subscribed again after a fixed delay.
 * Each error raises a counter shared by the whole instance, so an instance reused over several
 * subscriptions keeps counting from where it stopped.
 */
package app.api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    public final int maxRetries;
    public final int retryDelay;
    public int retryCount;
    public TimeUnit timeUnit;

    public RetryWithDelay(int maxRetries, int delay, TimeUnit timeUnit) {
        this.maxRetries = maxRetries;
        this.retryDelay = delay;
        this.timeUnit = timeUnit;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> throwableObservable) {
        return throwableObservable.flatMap(throwable -> retryOrError(throwable));
    }

    private ObservableSource retryOrError(Throwable throwable) throws Exception {
        retryCount++;
        // With maxRetries 3, the first error (count 1) retries, the second (count 2) retries and
        // the third (count 3) ends in error, so there are at most two retries. Other exception
        // types fail at once.
        if (retryCount < maxRetries && isRetryable(throwable)) {
            return Observable.timer(retryDelay, timeUnit);
        }
        return Observable.error(throwable);
    }

    public final boolean isRetryable(Throwable throwable) {
        return throwable instanceof TimeoutException ||
                throwable instanceof IOException;
    }
}
