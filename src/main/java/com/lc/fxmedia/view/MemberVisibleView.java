/*
 * A check view whose checked and unchecked states use the hy_visible and hy_invisible icons, and
 * whose colour comes from the saved main text colour string, or from the main_color resource when
 * that string is empty.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCheck;

public class MemberVisibleView extends AppCheck {

    public MemberVisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An empty string falls back to the resource; anything else goes through Color.parseColor,
        // which throws if it is not a valid colour.
        setColorId(TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())?getResources().getColor(R.color.main_color):Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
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

    @Override
    protected boolean isReColor() {
        // True only when a colour string is saved, the same test that chose the constructor's
        // branch.
        return !TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString());
    }
}
