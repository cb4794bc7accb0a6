/*
 * Group chat record with its id, name, owner, notice, avatars and file, plus a member's id and
 * nickname.
 */
package com.lc.fxmedia.im.entity;

public class GroupEntity {
    public String avatars;
    public String group_owner_id;
    public String member_id;
    public String is_mail;
    public String chat_group_id;
    public String nickname;
    public String group_name;
    public String notice;
    public String file;
}
