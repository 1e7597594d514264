/*
 * Wraps one UploadIdCardBean response in a mutable holder. The constructor stores the reference,
 * and the getter and setter read and replace that same field.
 */
package com.telvovan.libcore.model.event;

import com.telvovan.libcore.model.UploadIdCardBean;

/**
 * 额度认证OCR成功后的回调
 */
public class ApplyAuthOCRSuccessEvent {

    private UploadIdCardBean response;

    public ApplyAuthOCRSuccessEvent (UploadIdCardBean response) {
        this.response = response;
    }

    public UploadIdCardBean getResponse () {
        return response;
    }

    public void setResponse (UploadIdCardBean response) {
        this.response = response;
    }
}
