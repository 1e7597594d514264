/*
 * Response of deposit: a target URL plus the ordered key and value pairs that are posted to it as
 * form fields.
 */
package com.telvovan.libcore.model;

import java.util.List;

/**
 * The depository form: its fields are posted to postUrl.
 */
public class DepositBean {
    private String postUrl;
    private List<PostParamsBean> postParams;

    public String getPostUrl() {
        return postUrl;
    }

    public List<PostParamsBean> getPostParams() {
        return postParams;
    }

    /**
     * One form field. A list rather than a map keeps the server's order and allows a key to
     * repeat.
     */
    public static class PostParamsBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
