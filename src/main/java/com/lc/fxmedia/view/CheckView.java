/*
 * Round check mark that takes its colour from the app theme and changes state only when code calls
 * it. The constructor turns off its own clicking and tints the icons when the preferences hold a
 * readable main text colour. setCheck forwards to setCheck(check, true), which updates the mark
 * through AppCheck and then calls the stored listener directly. The off and on icons come from
 * getCheckNo and getCheckYes.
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
 * Round check mark used in lists and select-all bars. It does not toggle itself: the row or
 * screen holding it decides and calls setCheck, which tells the OnCheckChangeListener.
 * setCheck(check, false) changes the mark without telling it, for when the owner is only
 * mirroring its own state.
 */
public class CheckView extends AppCheck {

    /**
     * Kept here as well as in AppCheck so that setCheck(check, notify) can call it itself. It
     * stays null until setOnCheckChangeListener runs, and until then no one is told of changes.
     */
    private OnCheckChangeListener listener;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps belong to the row or screen holding the mark (it does not toggle itself).
        setClickable(false);
        // Null preferences and an empty colour string both skip tinting.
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
    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.listener = onCheckChangeListener;
        super.setOnCheckChangeListener(onCheckChangeListener);
    }

    @Override
    public void setCheck(boolean check) {
        setCheck(check, true);
    }

    /**
     * Sets the mark; with notify true the OnCheckChangeListener hears of the new state.
     */
    public void setCheck(boolean check, boolean notify) {
        super.setCheck(check);
        if (notify && listener != null) {
            listener.onCheckChange(this, check);
        }
    }

    @Override
    protected boolean getOnClick() {
        return false;
    }

    @Override
    protected boolean isReColor() {
        // Uses the same test as the constructor, so recolouring is asked for only when a theme
        // colour string is present.
        return BaseApplication.basePreferences != null
                && !TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString());
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.public_check_off;
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.public_check_on1;
    }
}
