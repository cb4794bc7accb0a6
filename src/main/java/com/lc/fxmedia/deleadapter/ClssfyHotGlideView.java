/*
 * Reads its cells from item.list, whose size is also the cell count. Each brand's thump and name
 * fill the cell, and bindCell gets an empty category id and the name as goods_name.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;

import com.lc.fxmedia.recycler.item.ClssfyHotBrandItemItem;

/**
 * Hot brands in a grid of three; a tap searches goods by the brand name.
 */
public class ClssfyHotGlideView extends ClssfyCellView {

    private ClssfyHotBrandItemItem item;

    public ClssfyHotGlideView(Activity activity, ClssfyHotBrandItemItem item) {
        super(activity);
        this.item = item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClssfyHotBrandItemItem.ClassfyBrand three = item.list.get(position);
        bindCell(holder, three.thump, three.name, "", three.name);
    }

    @Override
    public int getItemCount() {
        return item.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }
}
