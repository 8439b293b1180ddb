package com.dradetix.android.rx.retry;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: retries a failed request up to maxRetries times, delaySeconds apart, while shouldRetry allows;
 * after that the last error goes on.
 */
public class RetryWhenHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int delaySeconds;
    private int retries;

    public RetryWhenHandler(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    protected boolean shouldRetry(Throwable throwable) {
        return true;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(error -> {
            if (retries < maxRetries && shouldRetry(error)) {
                retries++;
                return Observable.timer(delaySeconds, TimeUnit.SECONDS);
            }
            return Observable.error(error);
        });
    }
}
