/*
 * Holds one string result passed to the constructor, which the getter and setter read and replace.
 * The field is package-private, so code in the same package can also touch it directly.
 */
package com.telvovan.libcore.model.event;

/**
 * 企业额度认证 提交后 ，返回的注册名 id
 */
public class ApplyCompAuthNameResultSuccessEvent {

    String applyResult;
    public ApplyCompAuthNameResultSuccessEvent(String response)
    {
        this.applyResult = response;
    }

    public String getApplyResult () {
        return applyResult;
    }

    public void setApplyResult (String applyResult) {
        this.applyResult = applyResult;
    }
}
