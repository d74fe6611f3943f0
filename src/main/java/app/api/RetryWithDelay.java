package app.api;

import e.a.a0.n;
import e.a.l;
import e.a.q;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * retryCount is never reset, so one instance counts failures across every subscription it is used
 * with.
 */
public class RetryWithDelay implements n<l<? extends Throwable>, l<?>> {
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
    public l<?> apply(l<? extends Throwable> throwableObservable) {
        return throwableObservable.flatMap(throwable -> retryOrError(throwable));
    }

    private q retryOrError(Throwable throwable) throws Exception {
        // Counted before the check: maxRetries 3 allows two retries, three attempts in all.
        retryCount++;
        if (retryCount < maxRetries && isRetryable(throwable)) {
            return l.timer(retryDelay, timeUnit);
        }
        return l.error(throwable);
    }

    public final boolean isRetryable(Throwable throwable) {
        return throwable instanceof TimeoutException ||
                throwable instanceof IOException;
    }
}
