/*
 * Holds a token, an avatar and an int state with no constructor, so the strings start null and
 * state starts at 0.
 */
package com.lc.fxmedia.eventbus;

public class UserInfo {
    public String token;
    public String avatar;
    public int state;
}
