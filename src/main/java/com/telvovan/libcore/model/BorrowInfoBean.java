/*
 * Serializable record of a loan request: vin, amount, loan term with termUnit, payment method and
 * a nested set of image URLs. Every value is a String, so numbers carry no range or format checks,
 * and each getter returns null for a field never set.
 */
package com.telvovan.libcore.model;

import java.io.Serializable;

public class BorrowInfoBean implements Serializable{

    private String vin;
    /**
     * The amount is kept as text, e.g. "5000" stays the string "5000"; callers parse it if they
     * need arithmetic.
     */
    private String amount;
    /**
     * loanTerm and termUnit are stored apart and never checked against each other.
     */
    private String loanTerm;
    private String termUnit;
    private String paymentMethod;
    /**
     * imageUrls is null until set, so reading one URL needs a null check on it first.
     */
    private ImageUrlsBean imageUrls;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }

    public String getTermUnit() {
        return termUnit;
    }

    public void setTermUnit(String termUnit) {
        this.termUnit = termUnit;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public ImageUrlsBean getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ImageUrlsBean imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * ImageUrlsBean holds eleven separate URL strings; the upper-case field names stay as they are
     * and the getters and setters copy them exactly, as in getFRONT_BODY.
     */
    public static class ImageUrlsBean implements Serializable{

        private String CENTRAL_CONTROL;
        private String FRONT_BODY;
        private String ODOMETER;
        private String NAMEPLATE;
        /**
         * REGISTRATION_FIRST and REGISTRATION_SEC are two separate fields; setting one leaves the
         * other untouched.
         */
        private String REGISTRATION_FIRST;
        private String REGISTRATION_SEC;
        /**
         * DRIVER_LICENSE and DRIVING_LICENSE are also distinct, so a value written to one does not
         * show in the other.
         */
        private String DRIVER_LICENSE;
        private String DRIVING_LICENSE;
        /**
         * COMPULSORY_INSURANCE and COMMERCIAL_INSURANCE are likewise kept apart.
         */
        private String COMPULSORY_INSURANCE;
        private String COMMERCIAL_INSURANCE;
        private String ACCESSORIES;

        public String getCENTRAL_CONTROL() {
            return CENTRAL_CONTROL;
        }

        public void setCENTRAL_CONTROL(String CENTRAL_CONTROL) {
            this.CENTRAL_CONTROL = CENTRAL_CONTROL;
        }

        public String getFRONT_BODY() {
            return FRONT_BODY;
        }

        public void setFRONT_BODY(String FRONT_BODY) {
            this.FRONT_BODY = FRONT_BODY;
        }

        public String getODOMETER() {
            return ODOMETER;
        }

        public void setODOMETER(String ODOMETER) {
            this.ODOMETER = ODOMETER;
        }

        public String getNAMEPLATE() {
            return NAMEPLATE;
        }

        public void setNAMEPLATE(String NAMEPLATE) {
            this.NAMEPLATE = NAMEPLATE;
        }

        public String getREGISTRATION_FIRST() {
            return REGISTRATION_FIRST;
        }

        public void setREGISTRATION_FIRST(String REGISTRATION_FIRST) {
            this.REGISTRATION_FIRST = REGISTRATION_FIRST;
        }

        public String getREGISTRATION_SEC() {
            return REGISTRATION_SEC;
        }

        public void setREGISTRATION_SEC(String REGISTRATION_SEC) {
            this.REGISTRATION_SEC = REGISTRATION_SEC;
        }

        public String getDRIVER_LICENSE() {
            return DRIVER_LICENSE;
        }

        public void setDRIVER_LICENSE(String DRIVER_LICENSE) {
            this.DRIVER_LICENSE = DRIVER_LICENSE;
        }

        public String getDRIVING_LICENSE() {
            return DRIVING_LICENSE;
        }

        public void setDRIVING_LICENSE(String DRIVING_LICENSE) {
            this.DRIVING_LICENSE = DRIVING_LICENSE;
        }

        public String getCOMPULSORY_INSURANCE() {
            return COMPULSORY_INSURANCE;
        }

        public void setCOMPULSORY_INSURANCE(String COMPULSORY_INSURANCE) {
            this.COMPULSORY_INSURANCE = COMPULSORY_INSURANCE;
        }

        public String getCOMMERCIAL_INSURANCE() {
            return COMMERCIAL_INSURANCE;
        }

        public void setCOMMERCIAL_INSURANCE(String COMMERCIAL_INSURANCE) {
            this.COMMERCIAL_INSURANCE = COMMERCIAL_INSURANCE;
        }

        /**
         * The last field; like the others it returns null until set and takes null without
         * complaint.
         */
        public String getACCESSORIES() {
            return ACCESSORIES;
        }

        public void setACCESSORIES(String ACCESSORIES) {
            this.ACCESSORIES = ACCESSORIES;
        }
    }
}
