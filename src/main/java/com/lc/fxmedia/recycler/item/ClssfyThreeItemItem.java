/*
 * Holds a list of ClassfyThree entries that starts empty; unlike the brand variant, ClassfyThree
 * does not extend Item and, as a non-static inner class, needs an outer instance.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: ClssfyThreeItemItem
 * 描    述: 三级分类item内嵌recyeler item
 */
public class ClssfyThreeItemItem extends Item {
    public List<ClassfyThree> list;

    public ClssfyThreeItemItem() {
        list = new ArrayList<>();
    }

    public class ClassfyThree {
        public String thump;
        public String name;
        public String id;
    }
}
