package com.telvovan.networklib.module;

/**
 * Posted on the RxBus when the server says the session has expired; its subscriber reads neither
 * the code nor the message.
 */
public class LoginAgain {

    /**
     * Both arguments are dropped, so subscribers can only tell that the event happened.
     */
    public LoginAgain(String code, String msg) {
    }
}
