/*
 * Two-tab bar for search results, goods at position 0 and shops at 1. A click resets both tabs
 * through init, shows the chosen tab's underline and reports its position to the listener;
 * setCurrentItem reuses that path through performClick, so programmatic selection is reported too.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;

public class ResultSearchBar extends LinearLayout implements View.OnClickListener {
    private final TextView tv_good;
    private final TextView tv_shop;
    private final View view0;
    private final View view1;
    public OnSelectListener listener;

    public ResultSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.search_result_bar, this);
        findViewById(R.id.rl_good).setOnClickListener(this);
        findViewById(R.id.rl_shop).setOnClickListener(this);

        tv_good = (TextView) findViewById(R.id.tv_good);
        tv_shop = (TextView) findViewById(R.id.tv_shop);
        view0 = findViewById(R.id.view0);
        view1 = findViewById(R.id.view1);

        // Selects goods at creation, before any listener can be attached, so this choice is not
        // reported.
        findViewById(R.id.rl_good).performClick();
    }

    private void init() {
        tv_good.setTextColor(getContext().getResources().getColor(R.color.black3c));
        tv_shop.setTextColor(getContext().getResources().getColor(R.color.black3c));
        view0.setVisibility(GONE);
        view1.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_good:
                init();
                // The selected colour is the same black3c that init applies, so the underline is
                // the only visible sign of selection.
                tv_good.setTextColor(getContext().getResources().getColor(R.color.black3c));
                view0.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.select(0);
                }
                break;
            case R.id.rl_shop:
                init();
                tv_shop.setTextColor(getContext().getResources().getColor(R.color.black3c));
                view1.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.select(1);
                }
                break;
        }
    }

    /**
     * Positions other than 0 and 1 do nothing, leaving the current selection as it is.
     */
    public void setCurrentItem(int pos) {
        switch (pos) {
            case 0:
                findViewById(R.id.rl_good).performClick();
                break;
            case 1:
                findViewById(R.id.rl_shop).performClick();
                break;
        }
    }

    /**
     * Called with 0 or 1 each time a tab is clicked, including clicks made by setCurrentItem.
     */
    public interface OnSelectListener {
        void select(int pos);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
