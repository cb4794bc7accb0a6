/*
 * Adapter row declaring classify id, web file and title on one line.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class SeasonCateItem extends Item {
    public String goods_classify_id,web_file,title;

}
