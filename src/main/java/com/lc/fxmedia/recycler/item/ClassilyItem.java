/*
 * A nestable classify node whose list of child ClassilyItem entries starts empty, alongside ids, a
 * title and a selection flag.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ClassilyItem extends Item {
    public String id;
    public String parenTid;
    public String adv_id;
    public boolean isSelect;
    public String title;
    public List<ClassilyItem> list;

    public ClassilyItem(){
        list=new ArrayList<>();
    }
}
