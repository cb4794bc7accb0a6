/*
 * A user's nickname within one group chat, identified by user and group ids.
 */
package com.lc.fxmedia.im.entity;

public class GroupMyNicknameEntity {
    public String user_id;
    public String nickname;
    public String chat_group_id;
}
