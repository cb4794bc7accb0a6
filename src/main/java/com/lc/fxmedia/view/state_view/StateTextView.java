/*
 * Ties the view's alpha to its drawable state: 0.5 when disabled, otherwise 0.7 while pressed,
 * otherwise fully opaque.
 */
package com.lc.fxmedia.view.state_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text button that shows its state: dimmed while pressed and when disabled.
 */
public class StateTextView extends TextView {

    public StateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The disabled check comes first, so a pressed view that is disabled stays at 0.5.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.7f : 1f);
    }
}
