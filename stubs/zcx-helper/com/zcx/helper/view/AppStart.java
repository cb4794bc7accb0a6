// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Star rating: its children are the stars; tapping child i selects the first i + 1 children
 * (View.setSelected) and tells the OnItemSelectListener i + 1.
 */
public class AppStart extends LinearLayout {

    private OnItemSelectListener onItemSelectListener;

    public AppStart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = indexOfChild(child) + 1;
                setSelect(count);
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(count);
                }
            }
        });
    }

    /** Selects the first count stars. */
    public void setSelect(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i < count);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int count);
    }
}
