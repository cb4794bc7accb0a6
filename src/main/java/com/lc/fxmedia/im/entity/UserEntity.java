/*
 * Serializable user record shared by the search, friend request and nearby replies. It carries
 * profile fields, friendship status integers, distance and region, the sender of a friend request,
 * and a local selection flag that the server data shown here does not fill in.
 */
package com.lc.fxmedia.im.entity;

import java.io.Serializable;

public class UserEntity implements Serializable{

    public String id;
    public String user_id;
    public String friend_id;
    public String avatar;
    public String username;
    public String realname;
    public String nickname;
    public String user_nickname;
    public String friend_name;
    public String signature;
    public String qrcode;
    public int is_friend;
    public int is_friend_request;
    public int status;
    public String distance;
    public String region;
    public String sex;
    public String initials;
    public String phone;
    public String member_id;

    /**
     * 好友请求的发起方
     */
    public String sender_member_id;

    public boolean isSelect;
}
