/*
 * Flow layout: onMeasure simulates the rows to find the needed size, and onLayout places children
 * along the same row-breaking rule. Each child takes its left and top margins before it, and its
 * trailing space after it, which is either its right or bottom margin or the default gap. The
 * LayoutParams overrides make every child carry MarginLayoutParams, which both passes cast to.
 */
package com.lc.fxmedia.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when one does not fit. Children are
 * spaced by their margins, or by a small default gap when they have none.
 */
public class MyFlowLayout extends ViewGroup {

    /**
     * 8 dp in pixels (16 px at density 2). It is used as the trailing space of a child whose
     * margins on that axis are both zero.
     */
    private final int gap;

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A child with any horizontal margin is spaced by its right margin alone; the gap applies only
     * when the left and right margins are both 0.
     */
    private int spaceRight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return lp.leftMargin == 0 && lp.rightMargin == 0 ? gap : lp.rightMargin;
    }

    private int spaceBottom(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return lp.topMargin == 0 && lp.bottomMargin == 0 ? gap : lp.bottomMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = widthMode == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // The child's footprint in a row is its left margin, its width and its trailing space;
            // rows sum these, and the tallest footprint sets the row height.
            int cw = lp.leftMargin + child.getMeasuredWidth() + spaceRight(child);
            int ch = lp.topMargin + child.getMeasuredHeight() + spaceBottom(child);
            // Wraps before this child when the row already holds something and the child, without
            // its trailing space, would pass maxWidth. With an UNSPECIFIED width it never wraps.
            // Example: maxWidth 300, row at 250, child cw 70 with 16 trailing gives 250 + 54 = 304
            // > 300, so the child starts a new row.
            if (!unbounded && lineWidth > 0 && lineWidth + cw - spaceRight(child) > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        width = Math.max(width, lineWidth);
        height += lineHeight;
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // EXACTLY keeps the given width; otherwise resolveSize uses the widest row plus padding,
        // capped by an AT_MOST size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int chh = child.getMeasuredHeight();
            // The same wrap rule as onMeasure, here checked against the laid-out width. A row's
            // first child is always placed, even when it is too wide.
            if (x > getPaddingLeft() && x + lp.leftMargin + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + cw, top + chh);
            // x includes the trailing space, so the next child's left margin starts after it.
            x = left + cw + spaceRight(child);
            lineHeight = Math.max(lineHeight, lp.topMargin + chh + spaceBottom(child));
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through generateLayoutParams, so the
        // MarginLayoutParams casts always hold.
        return p instanceof MarginLayoutParams;
    }
}
