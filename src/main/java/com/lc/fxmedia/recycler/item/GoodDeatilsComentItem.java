/*
 * Holds one goods comment: author, attributes, anonymity, text, images, time, star and reply, plus
 * an AdvertItem created with each comment for its picture lists; thumb starts empty.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class GoodDeatilsComentItem extends Item {
    public String nickname;
    public String attr;
    public String is_anonymous;
    public String content;
    public String singleimage;
    public String thumb = "";
    public String create_time;
    public String star;
    public AdvertItem advertItem = new AdvertItem();
    public String reply;

    public GoodDeatilsComentItem() {
    }
}
