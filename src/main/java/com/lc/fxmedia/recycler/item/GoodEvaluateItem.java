/*
 * Item holding one review preview; pic defaults to an empty string, the other Strings start null
 * and start is an int.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class GoodEvaluateItem extends Item {
    public String commentNumber;
    public String pic = "";
    public String nickname;
    public int start;
    public String comment;
    public String time;
    public String attr;
    public String is_anonymous;

}
