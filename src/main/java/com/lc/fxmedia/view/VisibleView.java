/*
 * Password eye toggle built on AppCheck: it supplies the two eye icons, turns on click toggling
 * and tints the icons with the stored main text colour when one is set and parses.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCheck;

/**
 * Eye toggle next to a password: a tap switches it and tells the OnCheckChangeListener (checked
 * means the password is shown). Tinted with the theme colour when one is stored.
 */
public class VisibleView extends AppCheck {

    public VisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour string is read only when the preferences exist; a null or empty value means
        // setColorId is never called.
        String color = BaseApplication.basePreferences == null ? null
                : BaseApplication.basePreferences.getMainTextColorString();
        if (!TextUtils.isEmpty(color)) {
            try {
                setColorId(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // an unreadable theme colour leaves the icons as drawn
            }
        }
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }

    /**
     * Uses the same test as the constructor but does not parse: true whenever a non-empty colour
     * string is stored, even one the constructor could not read.
     */
    @Override
    protected boolean isReColor() {
        return BaseApplication.basePreferences != null
                && !TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString());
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
