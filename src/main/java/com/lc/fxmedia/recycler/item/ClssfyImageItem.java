package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * All three fields stay null until assigned; type is kept as a string.
 */
public class ClssfyImageItem extends Item {
    public String file;
    public String content;
    public String type;
}
