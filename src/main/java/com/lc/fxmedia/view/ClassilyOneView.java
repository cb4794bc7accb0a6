/*
 * Binds one category to a tab row and handles its tap. load sets the title colour, the bold text
 * and the underline from item.isSelect. A tap rewrites isSelect across the adapter's whole list.
 * It then either hands the item to a ChangeInteGoodAdapter's onItemCallBack, which must then
 * refresh the rows, or refreshes the adapter itself. The theme colour is read again on every bind.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ChangeInteGoodAdapter;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

/**
 * One category tab of a ChangeInteGoodAdapter strip: its title, underlined and in the theme
 * colour when selected. A tap makes it the only selected category and tells the adapter.
 */
public class ClassilyOneView extends ViewHolder<ClassilyItem> {

    public ClassilyOneView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(final int position, final ClassilyItem item) {
        TextView title = itemView.findViewById(R.id.classily_one_title);
        View line = itemView.findViewById(R.id.classily_one_line);
        int color = mainColor();
        title.setText(item.title);
        title.setTextColor(item.isSelect ? color : Color.parseColor("#333333"));
        title.getPaint().setFakeBoldText(item.isSelect);
        line.setBackgroundColor(color);
        line.setVisibility(item.isSelect ? View.VISIBLE : View.INVISIBLE);
        // position and item are the ones bound now; a reused holder gets a new listener that
        // replaces the old one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Object o : adapter.getList()) {
                    // Entries that are not ClassilyItem are left unchanged.
                    if (o instanceof ClassilyItem) {
                        ((ClassilyItem) o).isSelect = false;
                    }
                }
                item.isSelect = true;
                if (adapter instanceof ChangeInteGoodAdapter) {
                    ((ChangeInteGoodAdapter) adapter).onItemCallBack(item, position);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The preferences' main text colour is used first; a missing, empty or unparseable value gives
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
        return itemView.getResources().getColor(R.color.main_color);
    }

    @Override
    public int resourceId() {
        return R.layout.view_classily_one;
    }
}
