/*
 * Generic callback with one success path that receives a typed result and one failure path that
 * receives a string error code and message.
 */
package com.telvovan.libcore.net;

public interface IHttpCallBack<T> {
    void onSuccess(T t);
    void onFail(String errorCode, String errorMessage);

}
