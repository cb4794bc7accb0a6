package com.lc.fxmedia.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of one colour and a given thickness between the items of a vertical list, and
 * optionally above the first and below the last.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private int spanSpace;
    private boolean showFirstDivideLine;
    private boolean showLastDivideLine;

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * The line thickness in pixels.
     */
    public void setSpanSpace(int spanSpace) {
        this.spanSpace = spanSpace;
    }

    public void setShowFirstDivideLine(boolean show) {
        showFirstDivideLine = show;
    }

    public void setShowLastDivideLine(boolean show) {
        showLastDivideLine = show;
    }

    private boolean isLast(RecyclerView parent, int position) {
        return parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = position == 0 && showFirstDivideLine ? spanSpace : 0;
        outRect.bottom = !isLast(parent, position) || showLastDivideLine ? spanSpace : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position == 0 && showFirstDivideLine) {
                c.drawRect(left, child.getTop() - spanSpace, right, child.getTop(), paint);
            }
            if (!isLast(parent, position) || showLastDivideLine) {
                c.drawRect(left, child.getBottom(), right, child.getBottom() + spanSpace, paint);
            }
        }
    }
}
