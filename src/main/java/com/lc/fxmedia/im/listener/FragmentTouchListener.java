/*
 * Callback that receives a MotionEvent and answers with a boolean result.
 */
package com.lc.fxmedia.im.listener;

import android.view.MotionEvent;

public interface FragmentTouchListener {
    boolean dispatchTouch(MotionEvent motionEvent);
}
