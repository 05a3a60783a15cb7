/*
 * Pads a unit of work so it takes at least SPEED_LIMIT_VALUE ms, unless muteSpeedLimit is true; in
 * that case the supplier's result or the given stream is passed through untouched. Each overload
 * times the work with SystemClock.elapsedRealtime and sleeps for the remainder before delivering
 * the outcome. The Supplier form blocks the calling thread. The Single and Completable forms block
 * inside their create lambdas on whichever thread subscribes. The Observable form forwards items
 * as they arrive and delays only the completion signal.
 */
package com.prisavan.module_service.util;

import android.os.SystemClock;
import android.util.Log;

import androidx.core.util.Supplier;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public class CodeWrapper {
    /**
     * Minimum duration in milliseconds.
     */
    private static final long SPEED_LIMIT_VALUE = 500L;

    public static <T> T speedLimit(boolean muteSpeedLimit, Supplier<T> supplier) {
        if (muteSpeedLimit) {
            return supplier.get();
        } else {
            long startTime = SystemClock.elapsedRealtime();
            T result = supplier.get();
            long cost = SystemClock.elapsedRealtime() - startTime;
            if (cost < SPEED_LIMIT_VALUE) {
                try {
                    // For example, a supplier that takes 120 ms is followed by a 380 ms sleep, and
                    // one taking 500 ms or more gets none. An interrupted sleep is only logged,
                    // and the result is still returned.
                    Thread.sleep(SPEED_LIMIT_VALUE - cost);
                } catch (Exception ex) {
                    Log.w("CodeWrapper", "speedLimit - Supplier: sleep", ex);
                }
            }
            return result;
        }
    }

    public static <T> Single<T> speedLimit(boolean muteSpeedLimit, Single<T> single) {
        if (muteSpeedLimit) {
            return single;
        } else {
            return Single.<T>create(emitter -> {
                try {
                    long startTime = SystemClock.elapsedRealtime();
                    // blockingGet waits on the subscribing thread. If the source fails, the
                    // exception skips the delay and reaches the outer catch, which turns it into
                    // onError.
                    T result = single.blockingGet();
                    long cost = SystemClock.elapsedRealtime() - startTime;
                    if (cost < SPEED_LIMIT_VALUE) {
                        try {
                            Thread.sleep(SPEED_LIMIT_VALUE - cost);
                        } catch (Exception ex) {
                            Log.w("CodeWrapper", "speedLimit - Single: sleep", ex);
                        }
                    }
                    emitter.onSuccess(result);
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            });
        }
    }

    public static <T> Observable<T> speedLimit(boolean muteSpeedLimit, Observable<T> observable) {
        if (muteSpeedLimit) {
            return observable;
        } else {
            return Observable.<T>create(emitter -> {
                try {
                    long startTime = SystemClock.elapsedRealtime();
                    // The inner subscription is handed to the emitter, so disposing the returned
                    // Observable also disposes the source. Errors are forwarded at once without
                    // padding.
                    emitter.setDisposable(observable.subscribe(
                            value -> {
                                emitter.onNext(value);
                            }, error -> {
                                emitter.onError(error);
                            }, () -> {
                                // Time is measured from subscription to the source's completion,
                                // so items may arrive before 500 ms; only onComplete waits.
                                long cost = SystemClock.elapsedRealtime() - startTime;
                                if (cost < SPEED_LIMIT_VALUE) {
                                    try {
                                        Thread.sleep(SPEED_LIMIT_VALUE - cost);
                                    } catch (Exception ex) {
                                        Log.w("CodeWrapper", "speedLimit - Single: sleep", ex);
                                    }
                                }
                                emitter.onComplete();
                            }));
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            });
        }
    }

    public static Completable speedLimit(boolean muteSpeedLimit, Completable completable) {
        if (muteSpeedLimit) {
            return completable;
        } else {
            return Completable.create(emitter -> {
                try {
                    long startTime = SystemClock.elapsedRealtime();
                    // Works like the Single form: it blocks until the source finishes, and a
                    // failure goes straight to onError with no delay.
                    completable.blockingAwait();
                    long cost = SystemClock.elapsedRealtime() - startTime;
                    if (cost < SPEED_LIMIT_VALUE) {
                        try {
                            Thread.sleep(SPEED_LIMIT_VALUE - cost);
                        } catch (Exception ex) {
                            Log.w("CodeWrapper", "speedLimit - Completable: sleep", ex);
                        }
                    }
                    emitter.onComplete();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            });
        }
    }

}
