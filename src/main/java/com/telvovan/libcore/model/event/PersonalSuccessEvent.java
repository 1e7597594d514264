/*
 * Carries one boolean flag, fixed at construction and read through isFlag.
 */
package com.telvovan.libcore.model.event;

public class PersonalSuccessEvent {
    private boolean flag;

    public PersonalSuccessEvent(boolean flag){
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
