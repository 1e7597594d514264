package com.telvovan.networklib.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads String responses as the raw body; other types go on to the next converter.
 */
public class StringConverterFactory extends Converter.Factory {
    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only String itself matches. Returning null lets Retrofit ask the next registered
        // factory.
        return type == String.class ? StringConverter.INSTANCE : null;
    }
}
