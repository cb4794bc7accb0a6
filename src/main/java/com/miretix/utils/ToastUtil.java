/*
 * Shows one long-duration toast at a time. It uses either a built-in rounded dark box with white
 * text or a view inflated from the layout given to setCustomView. The style setters only write
 * static fields, which the next Toast call reads, so they must be called before showing. Toast
 * cancels the previous toast, builds the view, and then showToast creates, shows and keeps a new
 * Toast. update and cancel act on that kept toast and on the last built TextView.
 */
package com.miretix.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast相关
 */
public final class ToastUtil {

    /**
     * The toast shown last; it is cancelled before a new one appears and is what update and cancel
     * work on.
     */
    private static Toast toast;

    private static int textSizeSp = 14;
    private static int xOffset;
    private static int yOffset;
    /**
     * -1 means no custom layout, so the built-in text view is used.
     */
    private static int layoutId = -1;
    private static int gravity = Gravity.CENTER;

    /**
     * Set only when the built-in view is built, and it keeps pointing at the last one built.
     */
    private static TextView textView;

    /**
     * Affects only toasts shown after this call; gravity and offsets are shared with
     * setCustomView, so the later of the two calls wins.
     */
    public static void setStyle(int textSizeSp, int gravity, int xOffset, int yOffset) {
        ToastUtil.textSizeSp = textSizeSp;
        ToastUtil.gravity = gravity;
        ToastUtil.xOffset = xOffset;
        ToastUtil.yOffset = yOffset;
    }

    /**
     * Once this is set, every later Toast inflates this layout and does not use its text argument,
     * because nothing here sets layoutId back to -1.
     */
    public static void setCustomView(int layoutId, int gravity, int xOffset, int yOffset) {
        ToastUtil.layoutId = layoutId;
        ToastUtil.gravity = gravity;
        ToastUtil.xOffset = xOffset;
        ToastUtil.yOffset = yOffset;
    }

    public static void Toast(Context context, String text) {
        // Hides an earlier toast that is still visible so the new one does not wait behind it.
        if (toast != null) {
            toast.cancel();
        }
        final View view;
        if (layoutId == -1) {
            view = initToast(context, text);
        } else {
            view = View.inflate(context, layoutId, null);
        }
        showToast(context, view);
    }

    private static View initToast(Context context, String text) {
        // Converts 10, 20 and 8 density-independent pixels to whole pixels for this screen; at
        // density 2.0 they become 20, 40 and 16.
        int sp10 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        int sp20 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        int sp8 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Semi-transparent black fill with corners rounded by the 8dp radius.
        gradientDrawable.setColor(Color.parseColor("#ad000000"));
        gradientDrawable.setCornerRadius(sp8);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackground(gradientDrawable);
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Margins of the text inside the frame give 20dp of padding on the sides and 10dp on top
        // and bottom.
        linearParams.leftMargin = sp20;
        linearParams.rightMargin = sp20;
        linearParams.topMargin = sp10;
        linearParams.bottomMargin = sp10;
        textView = new TextView(context);
        frameLayout.addView(textView, linearParams);
        textView.setTextSize(textSizeSp);
        textView.setTextColor(Color.WHITE);
        textView.setClickable(true);
        textView.setFocusableInTouchMode(true);
        textView.setFocusable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.err.println("-----");
            }
        });
        String textSrt;
        // Turns escapes typed as two characters, a backslash followed by r or n, into a real
        // carriage return or line break, so "a\\nb" shows a and b on two lines.
        if (text.contains("\\r") || text.contains("\\n")) {
            textSrt = text.replace("\\r", "\r").replace("\\n", "\n");
        } else {
            textSrt = text;
        }
        textView.setText(textSrt);
        return frameLayout;
    }

    private static void showToast(Context context, View view) {
        // A fresh Toast each time picks up the current gravity, offsets and view.
        toast = new Toast(context);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.setView(view);
        toast.setDuration(android.widget.Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Sets the text without the escape handling done in initToast, then shows the kept toast
     * again; it does nothing before the first Toast call.
     */
    public static void update(String s) {
        if (textView != null) {
            textView.setText(s);
        }
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Does nothing if no toast has been shown yet.
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
