/*
 * Gives the AppCheck base class the off and on images for this check box and answers false from
 * getOnClick; all other check behaviour comes from AppCheck.
 */
package com.lc.fxmedia.freemoney;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCheck;

public class ChoseCheck extends AppCheck {
    public ChoseCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.public_check_off;
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.public_check_on1;
    }

    @Override
    protected boolean getOnClick() {
        return false;
    }
}
