// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.view.asy;

import android.content.Context;
import android.util.AttributeSet;

/** AsyViewLayout to subclass in layouts: the subclass builds the three state views. */
public abstract class AsyViewDefault extends AsyViewLayout {

    public AsyViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
