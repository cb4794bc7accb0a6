// Stand-in for the gesture lock library com.zyyoona7.lock (not served by any registry): only the members this app calls.
package com.zyyoona7.lock;

import android.view.View;

/** One dot of a {@link GestureLockLayout}. */
public interface ILockView {
    View getView();

    /** Not part of a pattern. */
    void onNormal();

    /** Part of the pattern being drawn. */
    void onPressed();

    /** Part of a pattern that did not match. */
    void onError();
}
