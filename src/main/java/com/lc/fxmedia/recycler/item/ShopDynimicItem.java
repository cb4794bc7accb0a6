/*
 * Shop post row with article id, title, one file, a list of several files, store id and date.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopDynimicItem extends Item {
    public String article_id;
    //数组
    public List<String> multiple_file=new ArrayList<>();
    public String title;
    public String file;
    public String store_id;
    public String date_time;
}
