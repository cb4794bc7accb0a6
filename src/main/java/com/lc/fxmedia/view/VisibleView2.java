/*
 * The same eye toggle as VisibleView without tinting: it supplies only the visible and invisible
 * icons and turns on click toggling through AppCheck's hooks.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCheck;

/**
 * Eye toggle next to a password on the sign-in screens: a tap switches it and tells the
 * OnCheckChangeListener (checked means the password is shown). Drawn in the icons' own colours.
 */
public class VisibleView2 extends AppCheck {

    public VisibleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.hy_visible;
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.hy_invisible;
    }
}
