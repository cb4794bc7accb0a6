/*
 * Draws a drawable divider between items of a RecyclerView with a LinearLayoutManager and reserves
 * room for it in getItemOffsets. onDraw picks vertical or horizontal drawing from the orientation.
 * getItemOffsets sizes every offset by the drawable's intrinsic height in both orientations. The
 * chained setters fill separate flags: setShowBeginAndEnd sets the ones read only by vertical
 * drawing, and setShowBeginAndEndSpace sets the ones that add leading and trailing offsets.
 */
package com.miretix.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <pre>
 *    desc   : 给RecyclerView.LayoutManager==LinearLayoutManager 设置分割线
 *    自定义分割线
 */
public class LinearDivideDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider; // 分隔线
    /**
     * Reused for each child's bounds, so no Rect is allocated per draw.
     */
    private final Rect mBounds = new Rect();

    /**
     * Read only by drawVertical; horizontal drawing ignores both.
     */
    private boolean begin, end; // 两边是否也画间距
    private boolean beginSpace, endSpace; // 是否显示首尾空白

    public LinearDivideDecoration(Context context, int resId) {
        mDivider = ContextCompat.getDrawable(context, resId);
    }

    public LinearDivideDecoration(Drawable drawable) {
        mDivider = drawable;
    }

    public LinearDivideDecoration setShowBeginAndEnd(boolean begin, boolean end) {
        this.begin = begin;
        this.end = end;
        return this;
    }

    public LinearDivideDecoration setShowBeginAndEndSpace(boolean beginSpace, boolean endSpace) {
        this.beginSpace = beginSpace;
        this.endSpace = endSpace;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null || mDivider == null)
            return;
        if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /*** 画垂直线 **/
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // The save/restore pair keeps the clip below from reaching later drawing on the same
        // canvas.
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding, dividers span the padded width and are clipped out of the padding;
        // otherwise they run the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 首尾
            if (begin && i == 0) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                final int top = mBounds.top;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }

            // Without end, the last attached child gets no bottom divider.
            if (!end && i == childCount - 1)
                continue;

            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding translationY keeps the divider with a child that is being moved or animated.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    /*** 画水平线 **/
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        // Every attached child gets a divider along its right edge, sized by the drawable's
        // intrinsic width, with no begin or end checks.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            final int right = mBounds.right + Math.round(child.getTranslationX());
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A null drawable gets zero offsets, matching the early return in onDraw.
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int size = mDivider.getIntrinsicHeight(); // 分隔线高度 也是padding高度
        // With another layout manager, outRect stays as RecyclerView passed it.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager))
            return;

        LinearLayoutManager linearManager = (LinearLayoutManager) parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (linearManager == null || adapter == null)
            return;

        int orientation = linearManager.getOrientation(); // 是否垂直
        int count = adapter.getItemCount(); // item个数
        if (orientation == LinearLayoutManager.VERTICAL) { // 垂直
            // Compares against the attached view for adapter position 0. With beginSpace it also
            // gets leading room for the begin divider. With one item, this branch wins and
            // endSpace is never read.
            if (linearManager.findViewByPosition(0) == view) { // 第一个item view
                if (beginSpace)
                    outRect.set(0, size, 0, size);
                else
                    outRect.set(0, 0, 0, size);
            } else if (linearManager.findViewByPosition(count - 1) == view) { // 最后一个item view
                // Without endSpace, the last item's outRect is left untouched, so no trailing room
                // is reserved.
                if (endSpace)
                    outRect.set(0, 0, 0, size);
            } else
                outRect.set(0, 0, 0, size);
        } else { // 水平
            // Mirrors the vertical rules, using left and right instead of top and bottom.
            if (linearManager.findViewByPosition(0) == view) {
                if (beginSpace)
                    outRect.set(size, 0, size, 0);
                else
                    outRect.set(0, 0, size, 0);
            } else if (linearManager.findViewByPosition(count - 1) == view) {
                if (endSpace)
                    outRect.set(0, 0, size, 0);
            } else
                outRect.set(0, 0, size, 0);
        }
    }

}
