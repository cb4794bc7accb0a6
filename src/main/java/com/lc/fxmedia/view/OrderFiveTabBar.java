/*
 * Draws a row of up to six tappable bars, each a LinearLayout whose first child is a label and
 * whose second child is an underline, and keeps at most one of them highlighted. initTab shows
 * bars 1 to N for N label strings, fills their labels and selects one bar by position. refreshTab
 * only relabels and reveals bars. Every selection goes through onClick, which resets all six bars,
 * highlights the chosen one, records its index in type and notifies the OnOrderFunctionCallBack.
 * The callback must be registered before initTab or any tap.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderFiveTabBar extends LinearLayout {

    /**
     * The six bars are filled in by ButterKnife.bind from the inflated layout; bar k matches list
     * index k-1 and type value k-1.
     */
    LinearLayout mOrderBar1;
    LinearLayout mOrderBar2;
    LinearLayout mOrderBar3;
    LinearLayout mOrderBar4;
    LinearLayout mOrderBar5;
    LinearLayout mOrderBar6;

    /**
     * Holds the visible bars in the order initTab added them, last bar first; it is rebuilt on
     * every initTab call and read only there.
     */
    private List<View> views = new ArrayList<>();

    public OrderFiveTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before bind, because bind looks the bar ids up inside the views just
        // added to this layout.
        LayoutInflater.from(context).inflate(R.layout.view_order_tab_funtion, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets the labels of bars 1 to N from the first N strings and makes those bars visible,
     * without touching the selection or hiding any bar beyond N; an empty list changes nothing.
     */
    public void refreshTab(List<String> strings) {
        // Checks run from the sixth bar down, so a list of six or more entries fills all six bars
        // and ignores the rest.
        if (strings.size() >= 6) {
            mOrderBar6.setVisibility(VISIBLE);
            ((TextView) mOrderBar6.getChildAt(0)).setText(strings.get(5));
        }
        if (strings.size() >= 5) {
            mOrderBar5.setVisibility(VISIBLE);
            ((TextView) mOrderBar5.getChildAt(0)).setText(strings.get(4));
        }
        if (strings.size() >= 4) {
            mOrderBar4.setVisibility(VISIBLE);
            ((TextView) mOrderBar4.getChildAt(0)).setText(strings.get(3));
        }
        if (strings.size() >= 3) {
            mOrderBar3.setVisibility(VISIBLE);
            ((TextView) mOrderBar3.getChildAt(0)).setText(strings.get(2));
        }
        if (strings.size() >= 2) {
            mOrderBar2.setVisibility(VISIBLE);
            ((TextView) mOrderBar2.getChildAt(0)).setText(strings.get(1));
        }
        if (strings.size() >= 1) {
            mOrderBar1.setVisibility(VISIBLE);
            ((TextView) mOrderBar1.getChildAt(0)).setText(strings.get(0));
        }

    }

    /**
     * Works like refreshTab but also records each shown bar, then selects the bar at the 0-based
     * position; position must lie in 0..size-1 and the list must hold at most six entries for the
     * index below to land on a recorded bar.
     */
    public void initTab(List<String> strings, int position) {

        // Cleared first so bars from an earlier call do not shift the index computed below.
        views.clear();
        if (strings.size() >= 6) {
            mOrderBar6.setVisibility(VISIBLE);
            views.add(mOrderBar6);
            ((TextView) mOrderBar6.getChildAt(0)).setText(strings.get(5));
        }
        if (strings.size() >= 5) {
            mOrderBar5.setVisibility(VISIBLE);
            views.add(mOrderBar5);
            ((TextView) mOrderBar5.getChildAt(0)).setText(strings.get(4));
        }
        if (strings.size() >= 4) {
            mOrderBar4.setVisibility(VISIBLE);
            views.add(mOrderBar4);
            ((TextView) mOrderBar4.getChildAt(0)).setText(strings.get(3));
        }
        if (strings.size() >= 3) {
            mOrderBar3.setVisibility(VISIBLE);
            views.add(mOrderBar3);
            ((TextView) mOrderBar3.getChildAt(0)).setText(strings.get(2));
        }
        if (strings.size() >= 2) {
            mOrderBar2.setVisibility(VISIBLE);
            views.add(mOrderBar2);
            ((TextView) mOrderBar2.getChildAt(0)).setText(strings.get(1));
        }
        if (strings.size() >= 1) {
            mOrderBar1.setVisibility(VISIBLE);
            views.add(mOrderBar1);
            ((TextView) mOrderBar1.getChildAt(0)).setText(strings.get(0));
        }

        // views holds the bars in reverse order, so map the position back
        int index = (strings.size() - 1) - position;
        // Example: four strings and position 1 give index 3 - 1 = 2, and views is [bar4, bar3,
        // bar2, bar1], so bar2 is selected. An empty list makes the index negative and get throws.
        // If type already equals the target index, onClick does nothing and no callback fires.
        onClick(views.get(index));
    }


    /**
     * Holds the index (0 to 5) of the highlighted bar, or -1 before any selection; onClick
     * compares against it, so tapping the current bar again neither restyles it nor fires the
     * callback.
     */
    public int type = -1;

    /**
     * Resizes the underline (child 1) to the pixel width of the label text, with its height from
     * the screen-scale helper for 4. It then applies selected styling from ChangeUtils or the
     * fixed unselected colours. Any exception, such as a child that is not a TextView, is caught,
     * and the bar keeps whatever was applied before it.
     */
    private void setTab(ViewGroup viewGroup, boolean isSelect) {
        try {
            TextView textView = (TextView) viewGroup.getChildAt(0);
            View view = viewGroup.getChildAt(1);

            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(w, h);

            float width = textView.getPaint().measureText(textView.getText().toString());
            view.setLayoutParams(new LayoutParams(Math.round(width), ScaleScreenHelperFactory.getInstance().getWidthHeight(4)));
            if (isSelect) {
                ChangeUtils.setTextColor(textView);
                ChangeUtils.setViewBackground(view);
            } else {
                textView.setTextColor(getResources().getColor(R.color.black3c));
                view.setBackgroundColor(getResources().getColor(R.color.ee));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Has one method per bar, onClick1 for bar 1 through onClick6 for bar 6, called only when the
     * selection changes to that bar.
     */
    public interface OnOrderFunctionCallBack {

        void onClick1();

        void onClick2();

        void onClick3();

        void onClick4();

        void onClick5();

        void onClick6();

    }

    private OnOrderFunctionCallBack onOrderFunctionCallBack;

    public void setOnOrderFunctionCallBack(OnOrderFunctionCallBack onOrderFunctionCallBack) {
        this.onOrderFunctionCallBack = onOrderFunctionCallBack;
    }

    /**
     * Handles both taps and the call from initTab. Every bar is first reset to unselected, then
     * type is updated, the chosen bar is highlighted and its callback runs; resetting all six
     * means the previously lit bar need not be tracked. A view whose id matches none of the six
     * bars is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_bar_1:
                if (type != 0) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    type = 0;
                    setTab(mOrderBar1, true);
                    onOrderFunctionCallBack.onClick1();
                }
                break;
            case R.id.order_bar_2:
                if (type != 1) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    type = 1;
                    setTab(mOrderBar2, true);
                    onOrderFunctionCallBack.onClick2();
                }
                break;
            case R.id.order_bar_3:
                if (type != 2) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    type = 2;
                    setTab(mOrderBar3, true);
                    onOrderFunctionCallBack.onClick3();
                }
                break;
            case R.id.order_bar_4:
                if (type != 3) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    type = 3;
                    setTab(mOrderBar4, true);
                    onOrderFunctionCallBack.onClick4();
                }
                break;
            case R.id.order_bar_5:
                if (type != 4) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    type = 4;
                    setTab(mOrderBar5, true);
                    onOrderFunctionCallBack.onClick5();
                }
                break;
            case R.id.order_bar_6:
                if (type != 5) {
                    setTab(mOrderBar1, false);
                    setTab(mOrderBar2, false);
                    setTab(mOrderBar3, false);
                    setTab(mOrderBar4, false);
                    setTab(mOrderBar5, false);
                    setTab(mOrderBar6, false);
                    type = 5;
                    setTab(mOrderBar6, true);
                    onOrderFunctionCallBack.onClick6();
                }

                break;
        }
    }
}
