/*
 * Turns touches into star ratings by mapping each touch x through indexAt and storing the result
 * with setSelect.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zcx.helper.view.AppStart;

/**
 * Five-star rating the user sets by tapping or sliding over the stars. The listener gets the
 * index of the last lit star (0 for one star, 4 for five), the same index setSelect takes.
 */
public class EvaluateStartSetView extends EvaluateStartView {

    private AppStart.OnItemSelectListener onItemSelectListener;

    public EvaluateStartSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnItemSelectListener(AppStart.OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture, so sliding sideways
                // across the stars keeps changing the rating.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A touch left of the first star, or one made before the stars have a size, counts
                // as one star, so touch never clears the rating. The listener hears only real
                // changes.
                int index = Math.max(0, indexAt(event.getX()));
                if (index != getSelect()) {
                    setSelect(index);
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(index);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Lets click listeners and accessibility see the finished tap.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }
}
