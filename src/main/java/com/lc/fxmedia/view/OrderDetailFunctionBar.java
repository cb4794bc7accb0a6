/*
 * Adds nothing to OrderFunctionBar, so its buttons and callbacks come entirely from that class.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The action bar at the bottom of an order's detail screen: the same buttons, states and
 * callback as the order list's OrderFunctionBar.
 */
public class OrderDetailFunctionBar extends OrderFunctionBar {

    public OrderDetailFunctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
