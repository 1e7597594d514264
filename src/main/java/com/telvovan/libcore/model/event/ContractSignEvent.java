/*
 * Pairs a borrow amount, kept as a string, with a ContractSignedBean. The constructor takes both
 * values, and setters can replace either one afterwards.
 */
package com.telvovan.libcore.model.event;

import com.telvovan.libcore.model.ContractSignedBean;

public class ContractSignEvent {
    /**
     * The amount is stored as given; this class does no parsing or validation of it.
     */
    private String borrowAmount;
    private ContractSignedBean contractSignedBean;

    public ContractSignEvent(String borrowAmount, ContractSignedBean contractSignedBean) {
        this.borrowAmount = borrowAmount;
        this.contractSignedBean = contractSignedBean;
    }

    public String getBorrowAmount() {
        return borrowAmount;
    }

    public void setBorrowAmount(String borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public ContractSignedBean getContractSignedBean() {
        return contractSignedBean;
    }

    public void setContractSignedBean(ContractSignedBean contractSignedBean) {
        this.contractSignedBean = contractSignedBean;
    }
}
