package com.lc.fxmedia.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid: a cell's left and right gaps add up to the same width in
 * every column, and rows after the first get the gap above them. Other layout managers get the
 * gap below each item. Built with Builder; the gap is 5dp.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    private GridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = manager.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spanCount);
            int row = lookup.getSpanGroupIndex(position, spanCount);
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = row > 0 ? space : 0;
        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration((int) (5 * context.getResources().getDisplayMetrics().density + 0.5f));
        }
    }
}
