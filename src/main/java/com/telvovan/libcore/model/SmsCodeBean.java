/*
 * Request and response of getSmsCodeImage. Res declares no fields, so a success carries no data to
 * read.
 */
package com.telvovan.libcore.model;

public class SmsCodeBean {
    public static class Req {
        public static final String REG = "reg";
        private String imagecode;
        private String mobile;
        private String type;

        /**
         * The argument order is imagecode, mobile, type, which differs from the mobile, type,
         * imagecode order of getSmsCodeImage.
         */
        public Req(String imagecode, String mobile, String type) {
            this.imagecode = imagecode;
            this.mobile = mobile;
            this.type = type;
        }

        public String getImagecode() {
            return imagecode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getType() {
            return type;
        }
    }

    public static class Res {
    }
}
