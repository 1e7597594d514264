package com.telvovan.commonlib.model;

/**
 * The update check: update "0" none, "1" forced, "2" optional; link is the APK to download.
 */
public class ApkUpdateBean {
    /**
     * The code is text; compare it with equals against "0", "1" or "2".
     */
    private String update;
    private String message;
    private String link;

    public String getUpdate() {
        return update;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }
}
