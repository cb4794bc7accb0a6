/*
 * Reply to a group join request, with a code, a message and the group's name.
 */
package com.lc.fxmedia.im.entity;

public class GroupJoinEntity {

    public String message;
    public String code;
    public String chat_group_name;
}
