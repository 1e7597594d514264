/*
 * Carries one int code, fixed at construction and read through getCode.
 */
package com.telvovan.libcore.model.event;

public class RealNameCertificateEvent {

    private int code;

    public RealNameCertificateEvent(int code){
        this.code = code;
    }

    public int getCode () {
        return code;
    }
}
