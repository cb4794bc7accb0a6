/*
 * Empty FrameLayout subclass that only passes the XML inflation constructor through to its parent.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomRVScrollBar extends FrameLayout{

    public CustomRVScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
