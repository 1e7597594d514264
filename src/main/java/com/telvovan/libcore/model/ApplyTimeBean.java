/*
 * Holds an apply result and a time as strings; each getter fills in a default when the stored
 * value is null or empty.
 */
package com.telvovan.libcore.model;

import android.text.TextUtils;

public class ApplyTimeBean {

    private String applyResult;
    private String time;

    public String getApplyResult() {
        return TextUtils.isEmpty(applyResult)?"0":applyResult;
    }

    public void setApplyResult(String applyResult) {
        this.applyResult = applyResult;
    }

    public String getTime() {
        // An empty time becomes the current epoch millis at each call, so two reads can differ; an
        // empty result reads as "0".
        return TextUtils.isEmpty(time)?String.valueOf(System.currentTimeMillis()):time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
