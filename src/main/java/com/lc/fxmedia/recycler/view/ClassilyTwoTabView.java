/*
 * Builds a horizontally scrolling strip of text tabs in code from a list of ClassilyItem. Exactly
 * one tab stays marked isSelect whenever the list is non-empty. load copies the list, repairs the
 * selection, rebuilds every tab view and scrolls back to the start. A tap moves the selection,
 * recolours the tabs through refresh and then calls the callback. The items are the caller's own
 * instances, so the isSelect changes made here are visible to the caller.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of second-level category tabs that scrolls sideways. One tab is selected (the item marked
 * isSelect, else the first); tapping another selects it and tells the OnItemClickCallBack.
 */
public class ClassilyTwoTabView extends HorizontalScrollView {

    /**
     * The single child a HorizontalScrollView allows. Child i is always the tab for items.get(i),
     * which refresh relies on.
     */
    private final LinearLayout tabs;
    private final List<ClassilyItem> items = new ArrayList<>();
    private OnItemClickCallBack onItemClickCallBack;

    public ClassilyTwoTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        tabs.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /** Shows these categories as tabs. */
    public void load(List<ClassilyItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Keeps only the first selected item. For example, with A and B both selected and C not, B
        // is cleared and A stays selected.
        boolean selected = false;
        for (ClassilyItem item : items) {
            if (item.isSelect) {
                if (selected) {
                    item.isSelect = false;
                }
                selected = true;
            }
        }
        // If nothing was marked, the first item becomes selected. An empty or null list leaves no
        // items and no tabs.
        if (!selected && !items.isEmpty()) {
            items.get(0).isSelect = true;
        }
        tabs.removeAllViews();
        // Scaled horizontal padding, with half of it used vertically. For example, if the scale
        // returns 24, tabs get 24 px at the sides and 12 px above and below.
        int padding = ScaleScreenHelperFactory.getInstance().getWidthHeight(24);
        for (final ClassilyItem item : items) {
            TextView tab = new TextView(getContext());
            tab.setText(item.title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(26));
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected does nothing, and the callback is
                    // not called.
                    if (item.isSelect) {
                        return;
                    }
                    // Clears every other flag, so exactly one item stays selected after the tap.
                    for (ClassilyItem one : items) {
                        one.isSelect = one == item;
                    }
                    // The colours are updated before the callback runs, so they are already
                    // correct if the callback calls load again.
                    refresh();
                    if (onItemClickCallBack != null) {
                        onItemClickCallBack.onItemClick(item);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        refresh();
        // Returns to the start, so a strip scrolled under an earlier list does not open part-way
        // along the new one.
        scrollTo(0, 0);
    }

    private void refresh() {
        // Bounded by both counts, so a mismatch between views and items cannot index past either.
        for (int i = 0; i < tabs.getChildCount() && i < items.size(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            if (items.get(i).isSelect) {
                // The selected tab gets its colour from ChangeUtils; every other tab uses
                // R.color.s33.
                ChangeUtils.setTextColor(tab);
            } else {
                tab.setTextColor(getResources().getColor(R.color.s33));
            }
        }
    }

    public interface OnItemClickCallBack {
        void onItemClick(ClassilyItem classilyItem);
    }
}
