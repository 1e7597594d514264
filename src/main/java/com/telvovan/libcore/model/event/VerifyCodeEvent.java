/*
 * Carries a verification-code request: an int channel type and an optional image code.
 */
package com.telvovan.libcore.model.event;

public class VerifyCodeEvent {
    /**
     * Any int is accepted; 0 and 1 are the only values the inline note gives meaning to.
     */
    private int type = 0;// 1 ：语音 ； 0 ：短信；  默认是短信
    /**
     * Stays an empty string when the one-argument constructor is used.
     */
    private String imageCode = "";

    public VerifyCodeEvent(int type) {
        this.type = type;
    }

    public VerifyCodeEvent(String imageCode, int type) {
        this.imageCode = imageCode;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
