/*
 * A Guide subclass offering only the XML constructor, usable in layouts.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zcx.helper.pager.Guide;

public class GuideView extends Guide {
    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
