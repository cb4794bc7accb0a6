/*
 * Builds two single-line TextViews with end ellipsis in code and stacks them in a vertical
 * LinearLayout centred both ways; the setters reach into those two views, so the widget needs no
 * XML.
 */
package com.miretix.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two lines of text, one above the other: a main line (one) and a smaller second line (two), both
 * centred.
 */
public class DoubleTextView extends LinearLayout {

    private final TextView tvOne;
    private final TextView tvTwo;

    public DoubleTextView(Context context) {
        this(context, null);
    }

    public DoubleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The layout's gravity centres both lines because each line is only as wide as its text.
        setGravity(Gravity.CENTER);

        tvOne = new TextView(context);
        // Sizes are in sp so they follow the user's font scale: 14 for the main line and 12 for
        // the second.
        tvOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvOne.setTextColor(Color.parseColor("#333333"));
        tvOne.setGravity(Gravity.CENTER);
        tvOne.setMaxLines(1);
        tvOne.setEllipsize(TextUtils.TruncateAt.END);
        // With a wrap-content width, setOneGravity has no visible effect on a short text until
        // setOneMatchParentWidth widens the line.
        addView(tvOne, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvTwo = new TextView(context);
        tvTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvTwo.setTextColor(Color.parseColor("#333333"));
        tvTwo.setGravity(Gravity.CENTER);
        tvTwo.setMaxLines(1);
        tvTwo.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvTwo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOneText(CharSequence text) {
        tvOne.setText(text);
    }

    public void setTwoText(CharSequence text) {
        tvTwo.setText(text);
    }

    public void setTwoColor(int color) {
        tvTwo.setTextColor(color);
    }

    public void setOneMaxLines(int maxLines) {
        // Raising the limit lets the main text wrap; the end ellipsis still cuts whatever does not
        // fit.
        tvOne.setMaxLines(maxLines);
    }

    public void setOneGravity(int gravity) {
        tvOne.setGravity(gravity);
    }

    /**
     * Lets the main line take the whole width, so its gravity places the text inside it.
     */
    public void setOneMatchParentWidth() {
        // The cast holds because the constructor added tvOne with this layout's LayoutParams.
        LayoutParams params = (LayoutParams) tvOne.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        tvOne.setLayoutParams(params);
    }

    public void setTwoVisible(boolean visible) {
        // GONE takes no space, so the main line is then centred on its own.
        tvTwo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
