/*
 * Switch-style check view that gives AppCheck the mipmap images for the off and on states and
 * returns false from getOnClick.
 */
package com.lc.fxmedia.rider.rbase;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCheck;

public class SwitchCheck extends AppCheck {

    public SwitchCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.guan;
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.kai;
    }

    @Override
    protected boolean getOnClick() {
        return false;
    }
}
