/*
 * Sort bar built in code as four equal sections added in order: combined sort, sales, price and
 * layout switch. Taps on the first three colour the chosen label through select(), with the colour
 * read from preferences on every call. The price section keeps its own ascending/descending state,
 * which the other two sort sections reset. Each tap then calls the matching OnScreenCallBack
 * method, if one is set.
 */
package com.lc.fxmedia.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;

/**
 * Sort bar above a goods list: the combined sort (its text and arrow belong to the screen, see
 * getMultiple), sales, price (each tap flips ascending / descending) and the list / grid switch.
 * The chosen sort is drawn in the theme colour; every tap is reported to the OnScreenCallBack.
 */
public class ScreenTwoView extends LinearLayout {

    /**
     * Values of current, one per sort section whose label can be coloured.
     */
    private static final int MULTIPLE = 0;
    private static final int VOLUME = 1;
    private static final int PRICE = 2;

    private final LinearLayout multiple;
    private final TextView multipleText;
    private final TextView volume;
    private final TextView priceText;
    private final ImageView priceArrow;
    private final ImageView form;
    private OnScreenCallBack onScreenCallBack;
    /**
     * Starts on the combined sort, matching the select(MULTIPLE) call at the end of the
     * constructor.
     */
    private int current = MULTIPLE;
    /** 0 ascending, 1 descending; -1 before the first price tap. */
    private int priceOrder = -1;
    /**
     * False at first, shown by the list_single_rows icon; the first tap turns it true.
     */
    private boolean isForm;

    public ScreenTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 40dp minimum height for the bar.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);

        // section() adds each new section to the bar at once, so the order of these calls is the
        // left-to-right order.
        multiple = section(context);
        multipleText = label(context, "推荐");
        multiple.addView(multipleText);
        ImageView multipleArrow = new ImageView(context);
        multipleArrow.setImageResource(R.mipmap.zh_down);
        multiple.addView(multipleArrow);

        LinearLayout volumeSection = section(context);
        volume = label(context, "销量");
        volumeSection.addView(volume);

        LinearLayout price = section(context);
        priceText = label(context, "价格");
        price.addView(priceText);
        priceArrow = new ImageView(context);
        priceArrow.setImageResource(R.mipmap.zh_default);
        price.addView(priceArrow);

        LinearLayout formSection = section(context);
        form = new ImageView(context);
        form.setImageResource(R.mipmap.list_single_rows);
        formSection.addView(form);

        multiple.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(MULTIPLE);
                // Leaving price sorting resets its order and arrow, so the next price tap starts
                // again at ascending.
                priceOrder = -1;
                priceArrow.setImageResource(R.mipmap.zh_default);
                if (onScreenCallBack != null) {
                    onScreenCallBack.onMultiple();
                }
            }
        });
        volumeSection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(VOLUME);
                // Same reset as for the combined sort.
                priceOrder = -1;
                priceArrow.setImageResource(R.mipmap.zh_default);
                if (onScreenCallBack != null) {
                    onScreenCallBack.onVolume();
                }
            }
        });
        price.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(PRICE);
                // Goes -1→0 on the first tap, then alternates 0→1→0; e.g. three taps report 0, 1,
                // 0.
                priceOrder = priceOrder == 0 ? 1 : 0;
                priceArrow.setImageResource(priceOrder == 0 ? R.mipmap.zh_up : R.mipmap.zh_down);
                if (onScreenCallBack != null) {
                    onScreenCallBack.onPrice(priceOrder);
                }
            }
        });
        formSection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the layout mode and icon, then reports the new value; it does not touch
                // the sort colours.
                isForm = !isForm;
                form.setImageResource(isForm ? R.mipmap.list_two_rows : R.mipmap.list_single_rows);
                if (onScreenCallBack != null) {
                    onScreenCallBack.onForm(isForm);
                }
            }
        });
        // Colours the initial selection without calling the callback.
        select(MULTIPLE);
    }

    private LinearLayout section(Context context) {
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(HORIZONTAL);
        section.setGravity(Gravity.CENTER);
        // Weight 1 and width 0 give all four sections the same width.
        addView(section, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return section;
    }

    private static TextView label(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Recolours all three labels on every call, so exactly one of them carries the chosen colour.
     */
    private void select(int which) {
        current = which;
        int normal = Color.parseColor("#333333");
        int chosen = mainColor();
        multipleText.setTextColor(current == MULTIPLE ? chosen : normal);
        volume.setTextColor(current == VOLUME ? chosen : normal);
        priceText.setTextColor(current == PRICE ? chosen : normal);
    }

    private int mainColor() {
        // The preference colour wins when it parses; otherwise main_color.
        String color = BaseApplication.basePreferences == null ? null
                : BaseApplication.basePreferences.getMainTextColorString();
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // falls back to the app colour
            }
        }
        return getResources().getColor(R.color.main_color);
    }

    /** The combined-sort section: child 0 is its TextView, child 1 its arrow ImageView. */
    public LinearLayout getMultiple() {
        return multiple;
    }

    public void setOnScreenCallBack(OnScreenCallBack onScreenCallBack) {
        this.onScreenCallBack = onScreenCallBack;
    }

    public abstract static class OnScreenCallBack {

        public abstract void onMultiple();

        public abstract void onVolume();

        /** 0 ascending, 1 descending. */
        public abstract void onPrice(int i);

        /** true: one goods a row; false: the two-column grid. */
        public abstract void onForm(boolean form);

        /** Puts the soft keyboard away, before a sort menu opens or when new results arrive. */
        public void handler(Context context) {
            // Only an Activity context has a focused view to take the window token from; any other
            // context does nothing.
            if (context instanceof Activity) {
                View focus = ((Activity) context).getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // With nothing focused there is no window token, so the keyboard is left as it is.
                if (focus != null && imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
    }
}
