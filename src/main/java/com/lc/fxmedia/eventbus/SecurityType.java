package com.lc.fxmedia.eventbus;

/**
 * type is a String; the listed codes must be compared with equals.
 */
public class SecurityType {
    //1 手机 2邮箱 3更换手机 4更换邮箱

    public String type;
}
