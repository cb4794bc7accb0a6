/*
 * Builds one TextView tag per attribute value inside the flow layout and keeps the selection in
 * the values' own isSelect flags. setItem rebuilds the tags in list order, so child i always
 * belongs to items.get(i), which refresh relies on when it restyles each tag. A tap changes the
 * flags, calls the listener, then refreshes.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.view.flowlayout.MyFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one goods attribute (colour, size...) as tags. A tap makes that value the only
 * selected one of the group (a second tap unselects it), then the listener is told, and the tags
 * are redrawn from the values' isSelect flags, so the listener may still change them. Values
 * marked unavailable are drawn greyed.
 */
public class GoodAttributeView extends MyFlowLayout {

    /**
     * Only the references are copied: the Attribute objects belong to the caller, so flag changes
     * made here are seen by whoever passed them in.
     */
    private final List<GoodAttributeEntity.Attribute> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public GoodAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(List<GoodAttributeEntity.Attribute> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // The old tags are removed first, so tag indexes start again at 0.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (final GoodAttributeEntity.Attribute attribute : items) {
            final TextView tag = new TextView(getContext());
            tag.setText(attribute.attr_value);
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setMinWidth((int) (56 * density));
            tag.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is read before clearing, because afterwards every flag is
                    // false. Tapping the selected value leaves nothing selected; tapping another
                    // value selects just that one.
                    boolean select = !attribute.isSelect;
                    for (GoodAttributeEntity.Attribute other : items) {
                        other.isSelect = false;
                    }
                    attribute.isSelect = select;
                    // Unavailable values are still clickable and can be selected.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, attribute);
                    }
                    refresh();
                }
            });
            addView(tag);
        }
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void refresh() {
        int main = mainColor();
        float density = getResources().getDisplayMetrics().density;
        // Checking both bounds keeps the loop within range if the child count and the item count
        // differ.
        for (int i = 0; i < getChildCount() && i < items.size(); i++) {
            TextView tag = (TextView) getChildAt(i);
            GoodAttributeEntity.Attribute attribute = items.get(i);
            // Each tag gets a new drawable on every refresh, so tags never share background state.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            // Selection takes precedence over unavailability: a selected unavailable value is
            // drawn as selected.
            if (attribute.isSelect) {
                bg.setColor(Color.WHITE);
                // The border is at least 1 px: density 1.5 gives (int) 1.5 = 1.
                bg.setStroke(Math.max(1, (int) density), main);
                tag.setTextColor(main);
            } else if (attribute.unavailable) {
                bg.setColor(Color.parseColor("#F5F5F5"));
                tag.setTextColor(Color.parseColor("#BBBBBB"));
            } else {
                bg.setColor(Color.parseColor("#F5F5F5"));
                tag.setTextColor(Color.parseColor("#333333"));
            }
            tag.setBackground(bg);
        }
    }

    /**
     * Same fallback as the other views: the preferences' main text colour, or else
     * R.color.main_color.
     */
    private int mainColor() {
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

    public interface OnItemClickListener {
        /** The return value is not used. */
        Object onItemClick(View view, GoodAttributeEntity.Attribute attribute);
    }
}
