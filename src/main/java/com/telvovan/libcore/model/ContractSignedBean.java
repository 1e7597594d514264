/*
 * Holds six string values from the contract signing return page. Each value is written through a
 * setter that keeps the field's underscored name, and no getter is declared.
 */
package com.telvovan.libcore.model;

/**
 * The query of the contract signing return page.
 */
public class ContractSignedBean {
    private String transaction_id;
    private String timestamp;
    private String result_code;
    private String msg_digest;
    private String download_url;
    private String viewpdf_url;

    /**
     * Setters take the values one at a time, so any field never set stays null.
     */
    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public void setMsg_digest(String msg_digest) {
        this.msg_digest = msg_digest;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setViewpdf_url(String viewpdf_url) {
        this.viewpdf_url = viewpdf_url;
    }
}
