/*
 * A Retrofit converter that reads the whole response body into a String. It keeps no state, so the
 * single INSTANCE can be shared.
 */
package com.telvovan.networklib.http;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {
    public static final StringConverter INSTANCE = new StringConverter();
    @Override
    public String convert(ResponseBody responseBody) throws IOException {
        return responseBody.string();
    }
}
