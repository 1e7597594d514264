/*
 * Wraps a native library that supplies credential strings such as an app id, secret, certificate
 * password, and access-token tag and sign. The static block loads the library when the class is
 * initialized, before any native method runs.
 */
package com.telvovan.libcore.net;

import android.content.Context;

public class NetSecurity {

    private static NetSecurity mNetSsecurity;

    private native void initNetSecurityNdk(Context context, boolean in_debug);


    public native String getSslCertificatePsd();

    public native void encodeAccessTokenBefore();

    public native String getAccessTokenTag();

    public native String getAccessTokenSign();

    public native String getAppId();

    public native String getSecret();

    private NetSecurity(Context context) {
        initNetSecurityNdk(context,false);
    }

    /**
     * Lazily creates one shared instance whose constructor passes the context to native init with
     * the debug flag false. The context is checked and used only while no instance exists; later
     * calls return the same object and ignore the argument.
     */
    public static NetSecurity getInstace(Context context) {
        if(mNetSsecurity == null) {
            if(context == null) {
                throw  new NullPointerException("context不能为空");
            }

            mNetSsecurity = new NetSecurity(context);
        }
        return mNetSsecurity;
    }

    //加载native库
    static {
        System.loadLibrary("NetSecurity");
    }

}
