/*
 * Builds its three cells in code: a bordered frame holding minus, number and plus TextViews, with
 * the number cell drawing its own border. onClick first reads the shown number and does nothing if
 * it is not an integer. The plus and minus paths only call back, while the number path opens
 * NumberDialog and writes the clamped value itself before calling back. setOnDelClickNull and
 * setOnDelClickListener swap the minus cell's listener and alpha to show it disabled or enabled.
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

import com.lc.fxmedia.dialog.NumberDialog;
import com.lc.fxmedia.utils.Utils;

/**
 * Quantity stepper: minus, the number, plus. The buttons only report the current number through
 * OnCalculateCallBack; the owner decides the new number and sets it with setNumber. Tapping the
 * number opens a dialog to type it, kept within setMaxNumber's bounds when they are set, and hands the
 * typed number on as the buttons do (addNum with one less, delNum with one more).
 */
public class CalculateView extends LinearLayout implements View.OnClickListener {

    private final TextView minus;
    private final TextView number;
    private final TextView add;
    private OnCalculateCallBack onCalculateCallBack;
    /**
     * Both bounds are 0 until setMaxNumber is called, so by default a typed number is only kept at
     * 0 or above.
     */
    private int maxNumber;
    private int minNumber;

    public CalculateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int stroke = Color.parseColor("#DDDDDD");
        GradientDrawable frame = new GradientDrawable();
        // The stroke is 0.5 dp rounded, but never under 1 px: at density 0.75, dp2px gives 0, so 1
        // px is used.
        frame.setStroke(Math.max(1, Utils.dp2px(context, 0.5f)), stroke);
        frame.setCornerRadius(Utils.dp2px(context, 2));
        setBackground(frame);

        minus = cell(context, "-", Utils.dp2px(context, 28));
        number = cell(context, "1", Utils.dp2px(context, 40));
        add = cell(context, "+", Utils.dp2px(context, 28));
        GradientDrawable middle = new GradientDrawable();
        middle.setStroke(Math.max(1, Utils.dp2px(context, 0.5f)), stroke);
        // The number cell gets its own stroke, so lines appear between it and the two buttons.
        number.setBackground(middle);
        addView(minus);
        addView(number);
        addView(add);

        minus.setOnClickListener(this);
        add.setOnClickListener(this);
        number.setOnClickListener(this);
    }

    private static TextView cell(Context context, String text, int width) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // LayoutParams here resolves to LinearLayout.LayoutParams, inherited through this class: a
        // fixed width and a 28 dp height.
        textView.setLayoutParams(new LayoutParams(width, Utils.dp2px(context, 28)));
        return textView;
    }

    @Override
    public void onClick(View v) {
        int current;
        try {
            // Because the shown text is parsed first, text set through setNumber that is not an
            // integer makes every cell ignore taps.
            current = Integer.parseInt(number.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (v == number) {
            new NumberDialog(getContext(), String.valueOf(current)) {
                @Override
                public void onAffirm(String contents) {
                    try {
                        int value = Integer.parseInt(contents.trim());
                        // Clamping example with bounds 10 and 1 and a count of 3: typing 15 shows
                        // 10 and calls addNum(9); typing 0 shows 1 and calls delNum(2).
                        if (maxNumber > 0 && value > maxNumber) {
                            value = maxNumber;
                        }
                        if (value < minNumber) {
                            value = minNumber;
                        }
                        setNumber(String.valueOf(value));
                        // Equal values make no callback. setNumber has already shown the clamped
                        // value before the owner hears of it.
                        if (onCalculateCallBack != null && value > current) {
                            onCalculateCallBack.addNum(value - 1);
                        } else if (onCalculateCallBack != null && value < current) {
                            onCalculateCallBack.delNum(value + 1);
                        }
                    } catch (NumberFormatException e) {
                        // not a number: the count stays as it was
                    }
                }
            }.show();
            return;
        }
        // With no callback, plus and minus do nothing, because those cells never change the number
        // themselves.
        if (onCalculateCallBack == null) {
            return;
        }
        if (v == add) {
            onCalculateCallBack.addNum(current);
        } else if (v == minus) {
            onCalculateCallBack.delNum(current);
        }
    }

    public void setNumber(String num) {
        number.setText(num);
    }

    public String getNubmer() {
        return number.getText().toString();
    }

    /**
     * Bounds for a number typed into the dialog; a max of 0 or less means no upper bound.
     */
    public void setMaxNumber(int maxNumber, int minNumber) {
        this.maxNumber = maxNumber;
        this.minNumber = minNumber;
    }

    public void setOnCalculateCallBack(OnCalculateCallBack onCalculateCallBack) {
        this.onCalculateCallBack = onCalculateCallBack;
    }

    /** Re-enables the minus button after setOnDelClickNull. */
    public void setOnDelClickListener() {
        minus.setOnClickListener(this);
        minus.setAlpha(1f);
    }

    /** Disables the minus button (the number is at its lowest). */
    public void setOnDelClickNull() {
        // Only the minus cell's listener and alpha change; the number and plus cells still
        // respond.
        minus.setOnClickListener(null);
        minus.setAlpha(0.4f);
    }

    public interface OnCalculateCallBack {
        void addNum(int number);

        void delNum(int number);
    }
}
