/*
 * Holds two lists for the right-hand classify pane: typed ClassilyItem rows and general Item rows.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ClassfyRightInfo {



    public String message;
    public int code;
    public List<ClassilyItem> classilyItems = new ArrayList<>();
    public List<Item> list = new ArrayList<>();
}
