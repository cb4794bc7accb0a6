/*
 * Reads its cells from item.list of one ClssfyThreeItemItem, so the list's size is the grid's cell
 * count. Each entry's id goes to bindCell as the category id, and goods name is left empty.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;

import com.lc.fxmedia.recycler.item.ClssfyThreeItemItem;

/**
 * Third-level categories in a grid of three; a tap searches the category.
 */
public class ClssfyThreeItemView extends ClssfyCellView {

    private ClssfyThreeItemItem item;

    public ClssfyThreeItemView(Activity activity, ClssfyThreeItemItem item) {
        super(activity);
        this.item = item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClssfyThreeItemItem.ClassfyThree three = item.list.get(position);
        bindCell(holder, three.thump, three.name, three.id, "");
    }

    @Override
    public int getItemCount() {
        return item.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }
}
