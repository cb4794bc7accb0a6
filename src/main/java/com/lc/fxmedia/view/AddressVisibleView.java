/*
 * A check view whose AppCheck hooks return true from getOnClick and supply two mipmap images,
 * address_default for the checked state and address_nodefalult for the unchecked one.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCheck;

public class AddressVisibleView extends AppCheck {

    public AddressVisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.address_nodefalult;
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.address_default;
    }

}
