package cn.tongdun.android.shell.exception;

/** Stand-in for the tongdun device-fingerprint SDK's exception: thrown by FMAgent.init. */
public class FMException extends Exception {

    public FMException(String message) {
        super(message);
    }
}
