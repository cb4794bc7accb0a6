/*
 * FrameLayout with no behaviour of its own; everything in it is added by its screen.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the lottery board on the lottery screen; the screen puts the board's views in it.
 */
public class MyLotteryView extends FrameLayout {

    public MyLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
