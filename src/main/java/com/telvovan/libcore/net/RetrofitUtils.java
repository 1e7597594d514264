/*
 * Builds one shared Retrofit instance and hands out service proxies from it, and also offers an
 * RSA public-key helper that returns Base64 ciphertext. The first newInstance call asks
 * NetSecurity for an access-token tag and sign and stores them as a header string. It then builds
 * an OkHttp client whose interceptors add headers, log traffic and steer caching by network state.
 * Later calls reuse that instance, unless setsSingleton has replaced it. The encryption helpers
 * share no state with the networking code.
 */
package com.telvovan.libcore.net;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;
import android.util.Base64;

import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.FileUtils;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.networklib.http.HttpLogInterceptor;
import com.telvovan.networklib.http.StringConverterFactory;

import java.io.File;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *  描述: retrofit构造工具
 */

public class RetrofitUtils {
    private RetrofitUtils(){
    }
    /**
     * Used, in seconds, for each of the connect, write and read timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 20;
    private static Retrofit sSingleton;

    /**
     * Filled once as "tag=…;sign=…" before the client is built, so every request from that client
     * reads the final value in its Device-Mac header.
     */
    private static String DEVICE_MAC_STRING = "";

    /**
     * 设置Retrofit实例
     *
     * @param singleton
     */
    public static void setsSingleton( Retrofit singleton ) {
        // Once a non-null instance is set here, newInstance skips its build step, so no native
        // init or header string setup happens and its baseUrl argument is ignored.
        sSingleton = singleton;
    }


    /**
     * 创建单例对象
     *
     * @param serviceClass 创建Retrofit的接口
     * @param baseUrl      baseUrl
     * @param <T>          用于动态代理的泛型类
     * @return 代理对象
     */
    public static <T> T newInstance( Class<T> serviceClass, final Context context, String baseUrl ) {
        // The outer test avoids locking once the instance exists; the inner one stops two threads
        // that both saw null from each building an instance. After the first build, later calls
        // ignore their baseUrl, so every service shares the first base URL.
        if (sSingleton == null) {
            synchronized (RetrofitUtils.class){
                if (sSingleton == null){

                    // The first call creates the native singleton and throws NullPointerException
                    // if context is null; encodeAccessTokenBefore is then called before the tag
                    // and sign getters.
                    NetSecurity.getInstace(context);
                    NetSecurity.getInstace(context).encodeAccessTokenBefore();
                    DEVICE_MAC_STRING = "tag="+NetSecurity.getInstace(context).getAccessTokenTag()+";sign="+NetSecurity.getInstace(context).getAccessTokenSign();

                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

                    // Application interceptors chain in the order added, so the logger sees the
                    // request after the headers below are added, and the cache interceptor runs
                    // last.
                    clientBuilder.addInterceptor(createHeaderInterceptor());

                    clientBuilder.addInterceptor(createLoggingInterceptor());

                    // Disk cache of 1024 * 1024 * 10 = 10,485,760 bytes, in an httpCache folder
                    // under the app cache directory.
                    clientBuilder.cache(new Cache(new File(FileUtils.getCacheDir(context), "httpCache"), 1024 * 1024 * 10));
                    clientBuilder.addInterceptor(createCacheInterceptor(context));
                    clientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                    clientBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

                    Retrofit.Builder builder = new Retrofit.Builder();

                    // Retrofit asks converter factories in registration order, so the string
                    // converter is tried before Gson for each type.
                    builder.baseUrl(baseUrl)
                            .addConverterFactory(StringConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())

                            .client(clientBuilder.build());
                    sSingleton = builder.build();
                }
            }
        }
        // Each call creates a new proxy for serviceClass from the shared instance.
        return sSingleton.create(serviceClass);
    }

    /**
     * Added with addInterceptor, this runs above OkHttp's own cache, so the response header
     * rewrites affect only what the caller receives. Network state is checked once before and once
     * after the call, so a change in between can mix the branches.
     */
    private static Interceptor createCacheInterceptor(final Context context) {

        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                //无网的time，强制使用缓存
                if (!AppUtils.isNetworkAvailable(context)) {
                    // With FORCE_CACHE and no stored response, OkHttp answers with a 504 instead
                    // of going to the network.
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                if (AppUtils.isNetworkAvailable(context)) {
                    // The request's own cache directives are copied onto the response; when the
                    // request had none, this string is empty.
                    String cacheControl = request.cacheControl().toString();
                    return response.newBuilder()
                            .header("Cache-Control", cacheControl)
                            .removeHeader("Pragma")
                            .build();
                } else {

                    // max-stale=2419200 seconds is 2419200 / 86400 = 28 days.
                    return response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                            .removeHeader("Pragma")
                            .build();
                }
            }
        };
    }

    /**
     * Routes log lines to Logger.log and exceptions to Logger.logError with their localized
     * message, at the BASIC level.
     */
    private static HttpLogInterceptor createLoggingInterceptor() {

        HttpLogInterceptor loggingInterceptor = new HttpLogInterceptor(new HttpLogInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.log(message);
            }

            @Override
            public void loge(Exception message) {
                Logger.logError(message.getLocalizedMessage());
            }
        });

        loggingInterceptor.setLevel(HttpLogInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    /**
     * addHeader appends rather than replaces, so a header the request already has would be sent
     * twice.
     */
    private static Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("accept", "application/json");
             builder.addHeader("Device", "0");
             // Device-ID is filled with the device model string from Build.MODEL.
             builder.addHeader("Device-ID", android.os.Build.MODEL);

                // Keys-Identity is left out when the identity equals the empty string.
                if (!"".equals(GlobalData.identity)){

                    builder.addHeader("Keys-Identity", GlobalData.identity);

                }
                // Version, Device-Mac and the fixed Channel value are sent on every request.
                builder.addHeader("Device-Version", GlobalData.versionName);
                builder.addHeader("Device-Mac", DEVICE_MAC_STRING);
                builder.addHeader("Channel", "8");

                // Same check as above, so an empty auth sends no Authorization header.
                if (!"".equals(GlobalData.auth)){

                    builder.addHeader("Authorization", GlobalData.auth);

                }
                return chain.proceed(builder.build());
            }
        };
    }


    /**
     * <p>
     * 说明：加密字符串
     *
     * @param data
     * @param publicKey
     * @return
     * @throws Exception
     */

    public static String encryptByPublicKey ( String data, String publicKey ) throws Exception {

        // Encrypts the UTF-8 bytes of data. Base64.DEFAULT then wraps the output every 76
        // characters and adds a trailing newline.
        return Base64.encodeToString(encryptByPublicKey(data.getBytes("UTF-8"), publicKey), Base64.DEFAULT);
    }

    /**
     * The key string must be Base64 of an X.509-encoded RSA public key. PKCS#1 padding caps the
     * input at key size minus 11 bytes; for example, a 2048-bit key gives 256 - 11 = 245 bytes,
     * and longer data makes doFinal throw. Random padding gives different ciphertext for each
     * call.
     */
    private static byte[] encryptByPublicKey ( byte[] data, String publicKey ) throws Exception {

        // 解码公钥
        byte[] keyBytes = Base64.decode(publicKey.getBytes("UTF-8"), Base64.DEFAULT);

        // 取公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // A malformed key throws here, and the exception reaches the caller through throws
        // Exception.
        PublicKey publicK = keyFactory.generatePublic(x509KeySpec);

        // 对数据加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        return cipher.doFinal(data);
    }


}
