/*
 * Both fields are strings, so the state codes 0 to 2 arrive as text.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class CollageLineItem extends Item {
    public String id;//参团ID
    public String state;//状态：0-拼团失败；1-拼团中；2-拼团成功；
}
