/*
 * Card payload for one member, holding a nickname, a friend name and an avatar.
 */
package com.lc.fxmedia.im.entity;

public class CardEntity {

    /**
     * 0 个人名片  1 文章名片
     */
    public String type = "0";

    public String member_id;
    public String nickName;
    public String friendName;
    public String avator;
}
