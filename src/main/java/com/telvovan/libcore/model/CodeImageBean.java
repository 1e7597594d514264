/*
 * Request and response of getCodeImage: Req carries the identity and type form fields, and Res
 * carries the picture as Base64 text.
 */
package com.telvovan.libcore.model;

public class CodeImageBean {
    public static class Req {
        private String identity;
        private String type;

        /**
         * Both values are fixed when the object is built, since Req has no setters.
         */
        public Req(String identity, String type) {
            this.identity = identity;
            this.type = type;
        }

        public String getIdentity() {
            return identity;
        }

        public String getType() {
            return type;
        }
    }

    public static class Res {
        /**
         * The image code picture, Base64.
         */
        private String img;

        public String getImg() {
            return img;
        }
    }
}
