package com.telvovan.libcore.model;

import java.util.List;

public class BannerBean {
    /**
     * This has no default, so it is null unless the response fills it. LoanHistoryBean.Res starts
     * its list empty instead.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Image path without its "@3x.png" ending; url is the page it opens.
         */
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
