/*
 * Both fields are strings, so the bargain state codes 0 to 2 arrive as text.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class CutLineItem extends Item {
    public String id;//砍价ID
    public String state;//状态：0-砍价失败；1-砍价中；2-砍价成功；
}
