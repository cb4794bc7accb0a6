// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by any registry): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The look both tab layouts share: dark title for the current tab, grey for the others, and a
 * line under the current tab.
 */
final class TabStyle {

    /**
     * Fixed here, whereas the library's tab layouts take text and indicator colours from their XML
     * attributes.
     */
    static final int SELECTED_COLOR = 0xFF333333;
    static final int UNSELECTED_COLOR = 0xFF999999;
    static final int INDICATOR_COLOR = 0xFF333333;

    private TabStyle() {
    }

    static TextView newTab(Context context, CharSequence title) {
        TextView tab = new TextView(context);
        tab.setText(title);
        tab.setTextSize(14);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        return tab;
    }

    static void mark(TextView tab, boolean selected) {
        tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
