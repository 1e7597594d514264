package com.telvovan.libcore.model;

/**
 * What OCR read from the uploaded ID card.
 */
public class UploadIdCardBean {
    /**
     * The data type of uploadIdCard in ServerApi.
     */
    private String name;
    private String idcardNum;

    public String getName() {
        return name;
    }

    public String getIdcardNum() {
        return idcardNum;
    }
}
