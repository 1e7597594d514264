package com.telvovan.networklib.http;

import com.telvovan.networklib.module.LoginAgain;
import com.telvovan.networklib.module.ex.ApiException;

import rx.c.f;
import rx.d_2;

/**
 * Used with retryWhen; it never retries, every error is passed on unchanged.
 */
public class RetryWithDelayFunc1 implements f<d_2<? extends Throwable>, d_2<?>> {
    public static RetryWithDelayFunc1 create() {
        return new RetryWithDelayFunc1();
    }

    @Override
    public d_2<?> call(d_2<? extends Throwable> observable) {
        return observable
                .n(e -> {
                    if (e instanceof ApiException) {
                        ApiException somethingWrongException = (ApiException) e;
                        // An ApiException additionally asks for login again through the bus before
                        // the error is rethrown.
                        RxBus.getDefault().post(new LoginAgain(somethingWrongException.getCode(), somethingWrongException.getMessage()));
                    }
                    return d_2.a(e);
                });
    }
}
