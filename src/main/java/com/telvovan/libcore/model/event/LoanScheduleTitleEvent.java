package com.telvovan.libcore.model.event;

/**
 * A status filter picked in the loan progress title popup; a type apart from
 * LoanHistoryTitleEvent so that each screen takes only its own popup's picks.
 */
public class LoanScheduleTitleEvent {
    private String status;
    private String titleName;

    /**
     * It has the same shape as LoanHistoryTitleEvent but is not its subtype. Keep it that way so
     * one screen's handler does not take both.
     */
    public LoanScheduleTitleEvent(String status, String titleName) {
        this.status = status;
        this.titleName = titleName;
    }

    public String getStatus() {
        return status;
    }

    public String getTitleName() {
        return titleName;
    }
}
