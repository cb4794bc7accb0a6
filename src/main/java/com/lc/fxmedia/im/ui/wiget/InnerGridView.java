/*
 * Lays out all of its rows at full height so that an enclosing scrolling list does the scrolling.
 */
package com.lc.fxmedia.im.ui.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid placed inside a list row: it is as tall as all its rows, so the outer list scrolls it.
 */
public class InnerGridView extends GridView {

    public InnerGridView(Context context) {
        super(context);
    }

    public InnerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large bound makes GridView measure every row and take their total
        // height. The shift keeps the value inside the size bits of a MeasureSpec, whose top two
        // bits hold the mode.
        int expand = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }
}
