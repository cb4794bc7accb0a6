/*
 * Inflates the layout without a parent, so its root's own layout parameters are dropped, and sizes
 * the window full width and content-high.
 */
package com.lc.fxmedia.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup whose content is the given layout, as wide as the screen and as tall as its content.
 */
public class BasePopup extends PopupWindow {

    public BasePopup(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, null, false),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
