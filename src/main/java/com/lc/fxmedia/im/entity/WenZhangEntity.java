/*
 * Card-style record whose type defaults to "1", the article-card value in CardEntity's comment.
 */
package com.lc.fxmedia.im.entity;

public class WenZhangEntity {

    public String type = "1";

    public String member_id;
    public String nickName;
    public String friendName;
    public String avator;
}
