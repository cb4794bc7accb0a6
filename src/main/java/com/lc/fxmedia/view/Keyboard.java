/*
 * Number pad built in code: setKeyboardKeys throws away any previous keys and lays the array out
 * three per row, each key an equal-width TextView. Rows and keys are separated by margins over the
 * pad's own background colour, which shows through as thin lines. Taps go to the listener held in
 * the field, looked up at tap time, so it may be set before or after the keys.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;

/**
 * Number pad of three keys a row. setKeyboardKeys gives the key texts in order; a tap reports the
 * key's position and text. An empty text is a blank key that cannot be pressed; the last key
 * (backspace) is drawn grey.
 */
public class Keyboard extends LinearLayout {

    private static final int COLUMNS = 3;
    private OnClickKeyboardListener onClickKeyboardListener;

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This colour fills the gaps between keys and is also the pressed colour of normal keys.
        setBackgroundColor(getResources().getColor(R.color.cb));
    }

    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        if (keys == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Half a dp, but never under one pixel; e.g. density 3 gives 1 px, density 4 gives 2 px.
        int line = Math.max(1, (int) (0.5f * density));
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // The first key of each group of three opens a new 54dp row, so 12 keys make four
            // rows; i=0 always creates a row before any key is added.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (54 * density));
                rowParams.topMargin = line;
                addView(row, rowParams);
            }
            final int position = i;
            // A null entry is treated like an empty one.
            final String value = keys[i] == null ? "" : keys[i];
            TextView key = new TextView(getContext());
            key.setGravity(Gravity.CENTER);
            key.setText(value);
            key.setTextColor(Color.parseColor("#333333"));
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Blank keys get no click listener and are disabled, so they never report a position.
            if (value.isEmpty()) {
                key.setBackgroundColor(getResources().getColor(R.color.ed));
                key.setEnabled(false);
            } else {
                // Only the last array position gets the delete look, and only when its text is not
                // empty.
                if (i == keys.length - 1) {
                    key.setBackgroundResource(R.drawable.selector_key_del);
                } else {
                    StateListDrawable bg = new StateListDrawable();
                    bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(getResources().getColor(R.color.cb)));
                    bg.addState(new int[0], new ColorDrawable(Color.WHITE));
                    key.setBackground(bg);
                }
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickKeyboardListener != null) {
                            // Reports the key's index in the array, not its row or column,
                            // together with its text.
                            onClickKeyboardListener.onKeyClick(position, value);
                        }
                    }
                });
            }
            // Keys share the row width equally by weight 1; all but the first in a row get a left
            // gap.
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i % COLUMNS != 0) {
                keyParams.leftMargin = line;
            }
            row.addView(key, keyParams);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }
}
