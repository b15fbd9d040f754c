/*
 * Retry handler for RxJava's retryWhen. Each upstream error is turned into a delaySeconds timer,
 * and the timer's emission makes the source resubscribe. With retries at -1 this repeats forever.
 * Otherwise the error is passed on once the limit is reached.
 */
package app.retry;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int retries, delaySeconds;
    /**
     * This counter is shared by every stream using this instance and is never reset.
     */
    private int attempts;

    public RetryWithDelay(int delaySeconds) {
        this(-1, delaySeconds);
    }

    public RetryWithDelay(int retries, int delaySeconds) {
        this.retries = retries;
        this.delaySeconds = delaySeconds;
        attempts = 0;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) {
                // -1 retries means retry forever
                if (retries == -1) {
                    return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                }
                // Because of the strict less-than, retries=3 gives attempts 1 and 2 a retry and
                // fails on the third error, so the source runs three times in total. retries of 0
                // or 1 never retry.
                if (++attempts < retries) {
                    return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
