/*
 * Holds one friend circle member as four strings.
 */
package com.lc.fxmedia.entity;

public class FriendsCircleMember {

    public String member_id;
    public String friend_name;
    public String avatar;
    public String nickname;
}
