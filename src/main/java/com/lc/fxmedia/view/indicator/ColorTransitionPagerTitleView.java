/*
 * Adds drag-time colour blending to the plain text title. The navigator reports how far this title
 * is being left or entered, and each fraction becomes a per-channel mix of the two colours stored
 * on the base class.
 */
package com.lc.fxmedia.view.indicator;

import android.content.Context;
import android.graphics.Color;

/**
 * A text title whose colour blends from the normal to the selected colour as its page is dragged
 * in, and back as it is dragged out.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        // Leaving runs from selected to normal, so at 0.25 the colour is still three quarters of
        // the selected one.
        setTextColor(blend(mSelectedColor, mNormalColor, leavePercent));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        setTextColor(blend(mNormalColor, mSelectedColor, enterPercent));
    }

    private static int blend(int from, int to, float fraction) {
        // Clamping keeps every channel within 0..255 even if a fraction outside 0..1 arrives.
        fraction = Math.max(0f, Math.min(1f, fraction));
        // Each channel is interpolated linearly and truncated: from 255 to 0 at 0.5 gives 127.5,
        // cast to 127.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }
}
