/*
 * Carries one boolean flag, fixed at construction and read through isFlag.
 */
package com.telvovan.libcore.model.event;

public class YysSuccessEvent {
    private boolean flag;

    public YysSuccessEvent(boolean flag){
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
