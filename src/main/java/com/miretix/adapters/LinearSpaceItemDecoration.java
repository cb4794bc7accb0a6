/*
 * Adds a plain dp gap between items of a RecyclerView with a LinearLayoutManager, drawing nothing.
 * Each call converts the gap to pixels, rounding by adding 0.5 before truncation. For example, 3dp
 * at density 1.5 gives 4.5 + 0.5 = 5px. Items other than the first and last get the gap after
 * them. The flags from setShowSpace add a leading gap to the first item and keep the trailing gap
 * on the last.
 */
package com.miretix.adapters;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceDp;
    /**
     * Set only through the chained setShowSpace; both default to false.
     */
    private boolean begin, end; // 两边是否也画头尾间距

    public LinearSpaceItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    public LinearSpaceItemDecoration setShowSpace(boolean begin, boolean end) {
        this.begin = begin;
        this.end = end;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 单位间距，单位是dp，1dp就是y偏移
        int space = (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, spaceDp, parent.getResources().getDisplayMetrics()) + 0.5f);
        // Other layout managers and a null adapter get no offsets from here.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager))
            return;

        LinearLayoutManager linearManager = (LinearLayoutManager) parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (linearManager == null || adapter == null)
            return;

        int orientation = linearManager.getOrientation(); // 是否垂直
        int count = adapter.getItemCount(); // item个数
        if (orientation == LinearLayoutManager.VERTICAL) { // 垂直
            // The first attached item at adapter position 0 always gets a trailing gap, plus a
            // leading one when begin is set. With a single item this branch wins, so end is
            // ignored.
            if (linearManager.findViewByPosition(0) == view) { // 第一个item view
                if (begin)
                    outRect.set(0, space, 0, space);
                else
                    outRect.set(0, 0, 0, space);
            } else if (linearManager.findViewByPosition(count - 1) == view) { // 最后一个item view
                // Without end, the last item's outRect stays as passed in, so no gap follows it.
                if (end)
                    outRect.set(0, 0, 0, space);
            } else
                outRect.set(0, 0, 0, space);
        } else { // 水平
            // Same rules as the vertical case, applied to left and right.
            if (linearManager.findViewByPosition(0) == view) {
                if (begin)
                    outRect.set(space, 0, space, 0);
                else
                    outRect.set(0, 0, space, 0);
            } else if (linearManager.findViewByPosition(count - 1) == view) {
                if (end)
                    outRect.set(0, 0, space, 0);
            } else
                outRect.set(0, 0, space, 0);
        }

    }
}
