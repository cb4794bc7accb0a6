/*
 * Carries a nickname string from the constructor, which stores null as given.
 */
package com.lc.fxmedia.eventbus;

public class MyInfomationChange {
    public MyInfomationChange(String nickname) {
        this.nickname = nickname;
    }

    public String nickname;
}
