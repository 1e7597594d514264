package com.telvovan.libcore.model.event;

/**
 * A status filter picked in the loan history title popup.
 */
public class LoanHistoryTitleEvent {
    private String status;
    private String titleName;

    /**
     * Both values are fixed when the event is built; there are no setters.
     */
    public LoanHistoryTitleEvent(String status, String titleName) {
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
