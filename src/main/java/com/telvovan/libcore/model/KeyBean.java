package com.telvovan.libcore.model;

public class KeyBean {
    /**
     * Returned by getKey for one identity. The password sent to login is encrypted with this key.
     */
    public static class Res {
        /**
         * RSA public key, Base64 (X.509), that the password is encrypted with.
         */
        private String cryptKey;

        public String getCryptKey() {
            return cryptKey;
        }
    }
}
