/*
 * Four-tab bar for search results, built like ResultSearchBar: sales count at position 0, distance
 * at 1, city at 2 and take at 3, each row paired with an underline view0 to view3. A click resets
 * all four through init, shows the chosen underline and reports the position to the listener;
 * setCurrentItem goes through performClick, so programmatic choices are reported as well.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;

public class ResultSearchBar2 extends LinearLayout implements View.OnClickListener {
    private final TextView tv_city;
    private final TextView tv_sale_num;
    private final TextView tv_distance;
    private final TextView tv_take;
    /**
     * Underlines by position: view0 sales count, view1 distance, view2 city, view3 take.
     */
    private final View view0;
    private final View view1;
    private final View view2;
    private final View view3;
    public OnSelectListener listener;

    public ResultSearchBar2(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.search_result_bar2, this);
        findViewById(R.id.rl_sales_num).setOnClickListener(this);
        findViewById(R.id.rl_distance).setOnClickListener(this);
        findViewById(R.id.rl_city).setOnClickListener(this);
        findViewById(R.id.rl_take).setOnClickListener(this);

        tv_sale_num = (TextView) findViewById(R.id.tv_sales_num);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_take = (TextView) findViewById(R.id.tv_take);
        view0 = findViewById(R.id.view0);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);

        // Starts on sales count; the listener is still null here, so this first selection is not
        // reported.
        findViewById(R.id.rl_sales_num).performClick();
    }

    /**
     * Clears every tab to black3c text and a hidden underline before one is selected again.
     */
    private void init() {
        tv_sale_num.setTextColor(getContext().getResources().getColor(R.color.black3c));
        tv_distance.setTextColor(getContext().getResources().getColor(R.color.black3c));
        tv_city.setTextColor(getContext().getResources().getColor(R.color.black3c));
        tv_take.setTextColor(getContext().getResources().getColor(R.color.black3c));
        view0.setVisibility(GONE);
        view1.setVisibility(GONE);
        view2.setVisibility(GONE);
        view3.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Each case repeats the same reset, colour, underline and report steps; a new tab needs
        // its row id, text view, underline and a case both in this switch and in setCurrentItem.
        switch (v.getId()) {
            case R.id.rl_sales_num:
                init();
                // The selected tab's text colour equals the reset colour, so only the underline
                // marks the choice.
                tv_sale_num.setTextColor(getContext().getResources().getColor(R.color.black3c));
                view0.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.select(0);
                }
                break;
            case R.id.rl_distance:
                init();
                tv_distance.setTextColor(getContext().getResources().getColor(R.color.black3c));
                view1.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.select(1);
                }
                break;
            case R.id.rl_city:
                init();
                tv_city.setTextColor(getContext().getResources().getColor(R.color.black3c));
                view2.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.select(2);
                }
                break;
            case R.id.rl_take:
                init();
                tv_take.setTextColor(getContext().getResources().getColor(R.color.black3c));
                view3.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.select(3);
                }
                break;
        }
    }

    /**
     * Maps a position back to its row and clicks it; values outside 0 to 3 are ignored.
     */
    public void setCurrentItem(int pos) {
        switch (pos) {
            case 0:
                findViewById(R.id.rl_sales_num).performClick();
                break;
            case 1:
                findViewById(R.id.rl_distance).performClick();
                break;
            case 2:
                findViewById(R.id.rl_city).performClick();
                break;
            case 3:
                findViewById(R.id.rl_take).performClick();
                break;
        }
    }

    /**
     * Receives 0 to 3 on every tab click, whether from the user or from setCurrentItem.
     */
    public interface OnSelectListener {
        void select(int pos);
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

}
