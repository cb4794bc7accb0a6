/*
 * Converts dp sizes to whole pixels using the screen's display metrics.
 */
package com.lc.fxmedia.view.viewpager;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {

    public static int dpToPx(Resources resources, int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());

        // The cast truncates toward zero, so 1dp at density 2.75 gives 2 pixels.
        return (int) px;
    }

}
