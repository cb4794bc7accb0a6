package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 文 件 名: ClssfyThreeTitleItem
 * 描    述: 三级分类item内嵌title
 */
public class ClssfyThreeTitleItem extends Item {
    /**
     * All fields stay null until set, so views must handle a missing title or file.
     */
    public String title;
    public String file;
    public String goods_classify_id;
}
