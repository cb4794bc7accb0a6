/*
 * Looks up the gesture lock view under the given root and stores it in GestureActivity's field;
 * unbind clears it and throws if it was already cleared. No click listeners are set here.
 */
package com.lc.fxmedia.im.ui.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.zyyoona7.lock.GestureLockLayout;

public class GestureActivity_ViewBinding implements Unbinder {
    private GestureActivity target;

    public GestureActivity_ViewBinding(GestureActivity target) {
        // When only the activity is given, the window's decor view is the root.
        this(target, target.getWindow().getDecorView());
    }

    public GestureActivity_ViewBinding(GestureActivity target, View source) {
        this.target = target;

        target.lGestureView = Utils.findRequiredViewAsType(source, R.id.l_gesture_view, "field 'lGestureView'", GestureLockLayout.class);
    }

    @Override
    public void unbind() {
        GestureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lGestureView = null;
    }
}
