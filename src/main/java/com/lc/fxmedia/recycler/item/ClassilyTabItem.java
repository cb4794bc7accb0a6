/*
 * Holds the classify entries for one tab row, their level and the click callback from
 * ClassilyTabView, plus stored scroll position and offset values for the parent layout.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.view.ClassilyTabView;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: ClassilyTabItem
 * 描    述: 分类头部列表
 */
public class ClassilyTabItem extends Item {
    public List<ClassilyItem> list;
    public String level;

    public ClassilyTabView.OnItemClickCallBack onItemClickCallBack;

    // 保存父布局的滑动距离
    public int lastPosition;
    // 保存父布局的偏移量
    public int lastOffset;

    public ClassilyTabItem() {
        list = new ArrayList<>();
    }
}
