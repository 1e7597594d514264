/*
 * Request of verifySms, whose three form fields share these names. verifySms answers with
 * UserInfoBean.Res, not with a type from this class.
 */
package com.telvovan.libcore.model;

public class SmsVerifyBean {
    public static class Req {
        private String mobile;
        private String type;
        private String verifycode;

        /**
         * The values are fixed at construction.
         */
        public Req(String mobile, String type, String verifycode) {
            this.mobile = mobile;
            this.type = type;
            this.verifycode = verifycode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getType() {
            return type;
        }

        public String getVerifycode() {
            return verifycode;
        }
    }
}
