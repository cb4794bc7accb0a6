/*
 * Plain event value carrying one nickname string in a public field.
 */
package com.lc.fxmedia.im.event;

public class GroupMyNicknameEvent {
    public String nickname;

    public GroupMyNicknameEvent(String nickname) {
        this.nickname = nickname;
    }
}
