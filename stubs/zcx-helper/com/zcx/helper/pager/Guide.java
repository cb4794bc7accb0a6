// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** Pager of the guide screens. */
public class Guide extends ViewPager {

    public Guide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
