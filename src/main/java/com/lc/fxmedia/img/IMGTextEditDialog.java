/*
 * Dialog for typing sticker text, with its whole layout built in code. onCreate lays out a button
 * bar, an editor that fills the height left over and a row of colour swatches. Every time the
 * dialog shows, onStart resets the editor, either from the sticker handed to setText or to blank
 * text in the first colour. setColor keeps the chosen colour, the editor's text colour and the
 * swatch rings in step, and onClick turns the "完成" tap into a new IMGText. To edit an existing
 * sticker, call setText before show.
 */
package com.lc.fxmedia.img;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.img.core.IMGText;

/**
 * Full-screen dialog to type a text sticker and pick its colour. "完成" hands the text to the
 * Callback (nothing when it is empty) and closes; "取消" just closes. setText fills it with a
 * sticker's current text for editing.
 */
public class IMGTextEditDialog extends Dialog implements View.OnClickListener {

    /**
     * Swatches appear in this order from left to right, and the first entry is the default colour;
     * each swatch carries its colour as its tag.
     */
    private static final int[] COLORS = {
            Color.WHITE, Color.BLACK, Color.parseColor("#F23030"), Color.parseColor("#FF9800"),
            Color.parseColor("#FFEB3B"), Color.parseColor("#4CAF50"), Color.parseColor("#2196F3"),
            Color.parseColor("#9C27B0")
    };

    private final Callback callback;
    private EditText editText;
    private LinearLayout palette;
    private TextView cancel;
    private TextView done;
    /**
     * Used once: the next onStart consumes it and clears it, so the following show starts blank
     * unless setText is called again.
     */
    private IMGText defaultText;
    /**
     * The colour that goes into the IMGText when "完成" is tapped; it changes only through setColor.
     */
    private int color = COLORS[0];

    public IMGTextEditDialog(Context context, Callback callback) {
        // A translucent theme without a title bar, so the root's own background is the only
        // backdrop over the screen behind.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp converted to pixels; with a density of 2 this is 32px.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#CC000000"));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setPadding(pad, pad, pad, pad);
        cancel = button(context, "取消");
        done = button(context, "完成");
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes all the spare width, which pushes "完成" to the
        // right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(done);
        root.addView(bar);

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        editText.setHint("请输入文字");
        editText.setHintTextColor(Color.parseColor("#80FFFFFF"));
        editText.setPadding(pad, pad, pad, pad);
        // Zero height with weight 1 gives the editor all the height between the bar and the
        // palette, and it shrinks when the window is resized for the keyboard.
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        palette = new LinearLayout(context);
        palette.setOrientation(LinearLayout.HORIZONTAL);
        palette.setGravity(Gravity.CENTER);
        palette.setPadding(pad, pad, pad, pad);
        // Each swatch is 26dp square with 6dp on either side.
        int size = (int) (26 * density);
        // each is final so the click listener can capture it.
        for (final int each : COLORS) {
            View swatch = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = (int) (6 * density);
            // The colour is stored as a boxed Integer and cast back when setColor redraws the
            // rings.
            swatch.setTag(each);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(each);
                }
            });
            palette.addView(swatch, params);
        }
        root.addView(palette);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The keyboard opens with the dialog, and the window is resized rather than covered,
            // which keeps the palette above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Both buttons go to onClick, which tells them apart by reference.
        cancel.setOnClickListener(this);
        done.setOnClickListener(this);
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    /** Fills the dialog with text (its words and colour) the next time it shows. */
    public void setText(IMGText text) {
        defaultText = text;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (defaultText != null) {
            editText.setText(defaultText.getText());
            // A sticker colour that is not in COLORS still sets the text colour, but no swatch
            // gets the thick ring.
            setColor(defaultText.getColor());
            defaultText = null;
        } else {
            editText.setText("");
            setColor(COLORS[0]);
        }
        // Puts the cursor after any text that was filled in.
        editText.setSelection(editText.length());
        editText.requestFocus();
    }

    /**
     * Relies on onCreate having run, because it uses editText and palette. It redraws every
     * swatch, giving a thick ring to the one whose tag equals color and a thin ring to all the
     * others.
     */
    private void setColor(int color) {
        this.color = color;
        editText.setTextColor(color);
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < palette.getChildCount(); i++) {
            View swatch = palette.getChildAt(i);
            int swatchColor = (Integer) swatch.getTag();
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(swatchColor);
            // With a density of 3, the selected ring is 9px wide and the others are 3px.
            circle.setStroke((int) ((swatchColor == color ? 3 : 1) * density), Color.parseColor("#CCCCCC"));
            swatch.setBackground(circle);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than done, meaning cancel, only closes the dialog.
        if (v == done) {
            String text = editText.getText().toString();
            // Text made only of spaces is not empty to TextUtils, so it is still handed on.
            if (!TextUtils.isEmpty(text) && callback != null) {
                callback.onText(new IMGText(text, color));
            }
        }
        dismiss();
    }

    /**
     * Receives a new IMGText for each "完成" tap that has text; it is never called on cancel.
     */
    public interface Callback {
        void onText(IMGText text);
    }
}
