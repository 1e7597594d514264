package com.telvovan.libcore.model.event;

/**
 * The face check passed; from is the businessType it was started with ("1" from the credit tab).
 */
public class ApplyFaceAuthSuccessEvent {
    private String from;

    /**
     * Compare by value, e.g. "1".equals(getFrom()), since from may be null.
     */
    public ApplyFaceAuthSuccessEvent(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
