/*
 * Tab row that wires a click listener onto every child as it is added, including children inflated
 * from XML. A click selects that child alone and reports its position to the single static
 * callback.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of shop tabs: a tap on a child marks it selected (the others unselected) and reports its
 * index to the OnTabCallBack field. The field is static so the shop screen can clear it when it
 * closes.
 */
public class ShopDetailsTabView extends LinearLayout {

    /**
     * Static, so one callback is shared by every instance; the last one set receives taps from all
     * rows.
     */
    public static OnTabCallBack OnTabCallBack;

    public ShopDetailsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // Replaces any click listener the child had before it was added; one set after adding
        // replaces this one.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time, so it stays correct after other children
                // are added or removed.
                int index = indexOfChild(child);
                for (int i = 0; i < getChildCount(); i++) {
                    // Selection is set on the children themselves; their state drawables show
                    // which tab is chosen.
                    getChildAt(i).setSelected(i == index);
                }
                if (OnTabCallBack != null) {
                    OnTabCallBack.onTab(index);
                }
            }
        });
    }

    public interface OnTabCallBack {
        void onTab(int index);
    }
}
