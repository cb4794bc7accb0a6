// Stand-in for flexbox-layout 1.x (com.google.android.flexbox, support-library version not served by any registry): only the members this app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView layout manager that puts the items left to right, each at its own measured size,
 * and (with FlexWrap.WRAP) starts a new line below when an item does not fit; lines are packed at
 * their start. The lines scroll vertically when they are taller than the list.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private boolean mWrap;
    private int mScrollOffset;
    private int mContentHeight;

    /**
     * Wrapping starts off here, so items stay on one line until setFlexWrap(FlexWrap.WRAP); the
     * library's one-argument constructor defaults to row direction with wrapping.
     */
    public FlexboxLayoutManager(Context context) {
    }

    /** FlexDirection.ROW, the only direction defined here, is the one items are laid out in. */
    public void setFlexDirection(int flexDirection) {
        // The argument is ignored, unlike the library, which also lays out reversed rows and
        // columns.
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        mWrap = flexWrap == FlexWrap.WRAP;
        requestLayout();
    }

    /** JustifyContent.FLEX_START, the only value defined here, is how lines are packed. */
    public void setJustifyContent(int justifyContent) {
        // The argument is ignored, so lines always pack at their start; the library also centres
        // or spaces them.
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is bound and placed on each pass, off-screen ones included; the library lays
        // out and recycles only what is visible.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        View[] views = new View[count];
        int[] lefts = new int[count];
        int[] tops = new int[count];
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (mWrap && x > left && x + w > right) {
                y += lineHeight;
                x = left;
                lineHeight = 0;
            }
            views[i] = view;
            lefts[i] = x;
            tops[i] = y;
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, mContentHeight - getHeight()));
        for (int i = 0; i < count; i++) {
            View view = views[i];
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            int top = tops[i] - mScrollOffset;
            layoutDecoratedWithMargins(view, lefts[i], top, lefts[i] + w, top + h);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int max = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(max, mScrollOffset + dy));
        int delta = target - mScrollOffset;
        mScrollOffset = target;
        offsetChildrenVertical(-delta);
        return delta;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return Math.max(mContentHeight, getHeight());
    }
}
