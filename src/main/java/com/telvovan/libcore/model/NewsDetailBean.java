/*
 * Response of getNewsData: a list of message rows, each with a numeric id and time plus a string
 * title, content, thumbnail URL and tap target.
 */
package com.telvovan.libcore.model;

import java.util.List;

/**
 * One page of messages of one type.
 */
public class NewsDetailBean {
    /**
     * Unlike LoanProgressBean.Res, this list has no initial value, so it stays null when a
     * response has none.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * This is a long here, while sendReadMessage takes the id as a String, so callers convert
         * it.
         */
        private long id;
        /**
         * Epoch milliseconds.
         */
        private long time;
        /**
         * What a tap opens, "0" for nothing.
         */
        private String extra;
        private String title;
        private String content;
        private String thumbUrl;

        public long getId() {
            return id;
        }

        public long getTime() {
            return time;
        }

        public String getExtra() {
            return extra;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }
    }
}
