/*
 * Spreads a dp spacing around items of a RecyclerView driven by a GridLayoutManager; the cast
 * fails for any other layout manager. The spacing is converted to pixels on every call and split
 * between an item's left and right by its column, taken as adapter position modulo spanCount. The
 * first constructor enables the includeEdge mode, where the outer edges and every bottom get
 * spacing. The second enables the gap-only mode, where isHead adds top spacing to the first row
 * and isFooter adds bottom spacing to the last row.
 */
package com.miretix.adapters;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    // 列数
    private int spanCount;
    // 边距
    private int spaceDp;
    // 两边是否也加间距
    private boolean includeEdge;
    // 顶部
    private boolean isHead;
    // 底部
    private boolean isFooter;

    // 初始化
    public GridSpaceItemDecoration(int spanCount, int spaceDp, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spaceDp = spaceDp;
        this.includeEdge = includeEdge;
    }

    /**
     * Leaves includeEdge false, so getItemOffsets always takes the gap-only branch, which is the
     * only one that reads isHead and isFooter.
     */
    public GridSpaceItemDecoration(int spanCount, int spaceDp, boolean isHead, boolean isFooter) {
        this.spanCount = spanCount;
        this.spaceDp = spaceDp;
        this.isHead = isHead;
        this.isFooter = isFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 单位间距，单位是dp，1dp就是y偏移（中间间距）
        int space = (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, spaceDp, parent.getResources().getDisplayMetrics()) + 0.5f);
        // 当前位置
        int position = parent.getChildAdapterPosition(view);
        // 当前列数（0~spanCount-1）
        int column = position % spanCount;

        // 单元大小，1表示正常一格的大小，2表示占两格等
        int size = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(position);
        // 第几组（行num=组num * spanCount）（0~n）
        int group = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        // 同一组中的第几列（0~spanCount-1）
        int spanIndex = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(position, spanCount);


        // With spanCount 3, 12px space and span size 1, columns 0, 1 and 2 get left/right of 12/4,
        // 8/8 and 4/12.
        if (includeEdge) {
            // 当前位置*space/spanCount就是最左边的距离（占用），space-当前所占用的空间就是剩余的空间
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / (spanCount - size + 1);
            // 顶部 & 底部
            if (position < spanCount)
                outRect.top = space;
            outRect.bottom = space;
        } else {
            // With spanCount 3 and 12px, the left/right pairs are 0/8, 4/4 and 8/0, so each gap
            // between neighbours adds up to 12 and the outer edges stay flush.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Rows after the first get their gap as top spacing; isHead extends this to the first
            // row.
            if (position >= spanCount || isHead)
                outRect.top = space;
            if (isFooter) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                // Only the last spanCount adapter positions get bottom spacing, and nothing is
                // added when the adapter is null.
                if (adapter != null && position >= adapter.getItemCount() - spanCount)
                    outRect.bottom = space;
            }
        }

    }
}
