/*
 * List of patches, each described by version, name, order number, MD5 text and download URL. The
 * outer list is created lazily so callers can iterate without a null check. Each entry is
 * Serializable and can be handed on individually.
 */
package com.telvovan.libcore.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PatchBean {
    private List<PatchListBean> patchList;

    /**
     * The first call on a null field stores a new ArrayList, so items added to the returned list
     * are kept. Calling setPatchList(null) resets it, and the next get creates a fresh empty list.
     */
    public List<PatchListBean> getPatchList() {
        if(patchList == null)
            patchList = new ArrayList<>();
        return patchList;
    }

    public void setPatchList(List<PatchListBean> patchList) {
        this.patchList = patchList;
    }

    /**
     * Only the entries are Serializable; the outer PatchBean is not.
     */
    public static class PatchListBean implements Serializable{
        /**
         * version : 3.4.4
         * patchName : android.patch.1.1
         * md5Text : 2a1c10469359e1991888211ab82af25d
         */

        private String version;
        private String patchName;
        /**
         * As a primitive int, orderNum is 0 when the source omits it, so unset entries share 0
         * with a real order of 0.
         */
        private int orderNum ;
        private String md5Text;
        private String url;

        public String getVersion() {
            return version == null ? "" : version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getPatchName() {
            return patchName == null ? "" : patchName;
        }

        public void setPatchName(String patchName) {
            this.patchName = patchName;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getMd5Text() {
            // Callers comparing a computed digest with this text get "" when it was never set,
            // which matches no real digest.
            return md5Text == null ? "" : md5Text;
        }

        public void setMd5Text(String md5Text) {
            this.md5Text = md5Text;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
