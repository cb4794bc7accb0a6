/*
 * Holds a list of ClassfyBrand entries (thumb, name, id) that starts empty; ClassfyBrand is a
 * non-static inner class, so each brand must be created through an outer instance.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: ClssfyHotBrandItemItem
 * 描    述: 三级分类item内嵌recyeler item
 */
public class ClssfyHotBrandItemItem extends Item {

    public List<ClassfyBrand> list;

    public ClssfyHotBrandItemItem() {
        list = new ArrayList<>();
    }

    public class ClassfyBrand extends Item {
        public String thump;
        public String name;
        public String id;
    }
}
