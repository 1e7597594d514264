package com.telvovan.networklib;

public final class R {

    public static final class string {
        public static final int network_app_name = 0x7f080049;
    }

}
