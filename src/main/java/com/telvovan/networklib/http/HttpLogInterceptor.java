/*
 * Logs each call that passes through the OkHttp chain. At BASIC it writes one line with the method
 * and URL before the call, and one with status, message, URL and elapsed milliseconds after it. At
 * NONE the request goes straight through.
 */
package com.telvovan.networklib.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its response line (BASIC), or nothing (NONE).
 */
public class HttpLogInterceptor implements Interceptor {
    public interface Logger {
        void log(String message);

        void loge(Exception e);
    }

    public enum Level {NONE, BASIC}

    private final Logger logger;
    private Level level = Level.NONE;

    public HttpLogInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        // The elapsed nanoTime is divided by 1,000,000 below to give milliseconds, so 250,000,000
        // ns logs as 250ms.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and then rethrown so the caller still receives it.
            logger.loge(e);
            throw e;
        }
        logger.log("<-- " + response.code() + " " + response.message() + " " + request.url()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
