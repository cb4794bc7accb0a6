/*
 * Wraps a list of ThemeBean entries, which starts empty rather than null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class BannerItem extends Item {
    public List<ThemeBean> list;

    public BannerItem(){
        list=new ArrayList<>();
    }
}
