/*
 * RecyclerView subclass with no added behaviour, giving the three standard constructors for code
 * and for XML inflation.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView. Screens give it its layout manager and adapter; nested scrolling can be
 * switched off with setNestedScrollingEnabled(false) when it sits inside another scrolling view.
 */
public class MyRecyclerview extends RecyclerView {

    /**
     * For creation in code.
     */
    public MyRecyclerview(Context context) {
        super(context);
    }

    /**
     * Used when inflated from a layout file.
     */
    public MyRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also takes a default style attribute.
     */
    public MyRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
