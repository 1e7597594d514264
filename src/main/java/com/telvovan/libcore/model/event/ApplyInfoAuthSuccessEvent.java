/*
 * Holds one string response set at construction, with a getter and no setter.
 */
package com.telvovan.libcore.model.event;

public class ApplyInfoAuthSuccessEvent {

    private String response;

    public ApplyInfoAuthSuccessEvent (String response) {
        this.response = response;
    }

    public String getResponse () {
        return response;
    }

}
