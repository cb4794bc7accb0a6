/*
 * Gives each grid item spacing converted from dp, using adapter position modulo spanCount as its
 * column. The first spanCount positions get top spacing and every item gets bottom spacing. It
 * reads no span sizes, so it never casts the layout manager.
 */
package com.miretix.adapters;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

@Deprecated
public class GridSpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    // 列数
    private int spanCount;
    // 边距
    private int spaceDp;

    // 初始化
    public GridSpaceItemDecoration2(int spanCount, int spaceDp) {
        this.spanCount = spanCount;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 单位间距，单位是dp，1dp就是y偏移
        int space = (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, spaceDp, parent.getResources().getDisplayMetrics()) + 0.5f);
        // 当前位置（也可能是view下标）
        int position = parent.getChildAdapterPosition(view);
        // 当前列数（0~spanCount-1）
        int column = position % spanCount;

        outRect.left = space - column * space / spanCount;
        // With spanCount 3 and 12px, left/right come out as 12/3, 8/6 and 4/9 for columns 0 to 2.
        outRect.right = (column + 1) * space / (spanCount + 1);
        // 第一行
        if (position < spanCount) {
            outRect.top = space;
        }
        // 底部
        outRect.bottom = space;
    }
}
