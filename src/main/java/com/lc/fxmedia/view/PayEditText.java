/*
 * Row of six boxes, separated by one-pixel-wide dividers, that shows a password typed on a
 * separate keypad. The digits live in a StringBuilder; add, remove and removeAll change it and
 * then show() redraws every box from its length. Reaching six characters in add calls the listener
 * once.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a pay password typed on an on-screen keypad: each digit added shows as a dot.
 * When the sixth digit is in, the whole password is handed to the OnInputFinishedListener.
 */
public class PayEditText extends LinearLayout {

    private static final int LENGTH = 6;
    /**
     * Holds the typed digits; its length is always between 0 and six.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        // Border and divider width: one dp, at least one pixel.
        int line = Math.max(1, (int) density);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(line, Color.parseColor("#CCCCCC"));
        setBackground(frame);
        // Padding equal to the stroke keeps the boxes from covering the frame.
        setPadding(line, line, line, line);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            LayoutParams params = new LayoutParams(0, (int) (46 * density), 1);
            // Dividers go before every box but the first, so the children run box, divider, box,
            // ending with a box: eleven views in all.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#CCCCCC"));
                addView(divider, new LayoutParams(line, LayoutParams.MATCH_PARENT));
            }
            addView(box, params);
            boxes[i] = box;
        }
    }

    /** Adds one digit; ignored once six are in. */
    public void add(String value) {
        // Null, empty input and input after the sixth digit are dropped.
        if (value == null || value.isEmpty() || password.length() >= LENGTH) {
            return;
        }
        // Only the first character is used, so add("12") adds just "1".
        password.append(value.charAt(0));
        show();
        // Fires only on the add that reaches six; further adds are ignored until a digit is
        // removed.
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    /** Removes the last digit. */
    public void remove() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            show();
        }
    }

    public void removeAll() {
        // Clears all digits without calling the listener.
        password.setLength(0);
        show();
    }

    private void show() {
        for (int i = 0; i < LENGTH; i++) {
            // Boxes below the current length show a dot, the rest are emptied, so every change
            // redraws all six.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
