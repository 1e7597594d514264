/*
 * Gives retryWhen its notification handler. Each error is passed straight back through
 * Observable.error, so the source is never resubscribed and the stream ends with that error. An
 * ApiException also posts a LoginAgain event on RxBus first, carrying the exception's code and
 * message.
 */
package com.telvovan.networklib.http;

import com.telvovan.networklib.module.LoginAgain;
import com.telvovan.networklib.module.ex.ApiException;

import rx.functions.Func1;
import rx.Observable;

public class RetryWithDelayFunc1 implements Func1<Observable<? extends Throwable>, Observable<?>> {
    public static RetryWithDelayFunc1 create() {
        return new RetryWithDelayFunc1();
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable
                .flatMap(e -> {
                    if (e instanceof ApiException) {
                        ApiException somethingWrongException = (ApiException) e;
                        RxBus.getDefault().post(new LoginAgain(somethingWrongException.getCode(), somethingWrongException.getMessage()));
                    }
                    return Observable.error(e);
                });
    }
}
