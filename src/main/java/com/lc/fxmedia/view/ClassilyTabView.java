/*
 * Category selector built in code: a weighted RecyclerView strip fed by an anonymous
 * ChangeInteGoodAdapter, plus an arrow that opens and closes a PopupWindow grid. load, a tap on a
 * strip tab and a tap in the grid all work on the same ClassilyItem objects held in
 * classilyTabItem.list. choose is the one place that rewrites their isSelect flags, refreshes the
 * strip, scrolls and calls the callback. load must run before choose or the grid can do anything,
 * since both return early while classilyTabItem is null.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ChangeInteGoodAdapter;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of categories with an arrow that drops down all of them as a grid under the
 * view given to setRoot. Choosing a category (on the strip or in the grid) makes it the only
 * selected one, scrolls it into the middle and reports it to the ClassilyTabItem's
 * onItemClickCallBack; load reports its starting choice the same way.
 */
public class ClassilyTabView extends LinearLayout {

    /**
     * Takes all the width the arrow leaves, through zero width with a weight of 1.
     */
    private final RecyclerView recycler;
    private final ImageView more;
    private final ChangeInteGoodAdapter adapter;
    private final LinearLayoutManager layoutManager;
    /**
     * Set by load; while it is null, choose, scrollToSelected and showAll do nothing.
     */
    private ClassilyTabItem classilyTabItem;
    private View root;
    /**
     * A new window is made on every opening; the field is kept so that a second arrow tap can
     * close the open one.
     */
    private PopupWindow popup;

    public ClassilyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        recycler = new RecyclerView(context);
        recycler.setNestedScrollingEnabled(false);
        addView(recycler, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        more = new ImageView(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        more.setPadding(pad, pad, pad, pad);
        more.setImageResource(R.mipmap.arrow_down);
        more.setVisibility(GONE);
        addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // ClassilyOneView has already set the flags before calling this. choose sets them again
        // from the tab item's list and does the refresh.
        adapter = new ChangeInteGoodAdapter(context) {
            @Override
            public void onItemCallBack(ClassilyItem item, int position) {
                choose(item);
            }
        };
        // The cast expects horizontalLayoutManager to return a LinearLayoutManager, which
        // scrollToSelected needs for scrollToPositionWithOffset.
        layoutManager = (LinearLayoutManager) adapter.horizontalLayoutManager(context);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAll();
            }
        });
    }

    /**
     * Shows the categories of classilyTabItem with the one whose id is id selected (the first one
     * when no id matches), and reports that choice once the caller's current work is done.
     */
    public void load(final ClassilyTabItem classilyTabItem, String id) {
        this.classilyTabItem = classilyTabItem;
        ClassilyItem chosen = null;
        for (ClassilyItem item : classilyTabItem.list) {
            // The chosen == null test keeps only the first match: with ids a, b, b and id b, only
            // the second item is selected. An item with a null id never matches.
            item.isSelect = chosen == null && item.id != null && item.id.equals(id);
            if (item.isSelect) {
                chosen = item;
            }
        }
        // When nothing matches, including a null id, the first item is chosen; an empty list
        // leaves chosen null.
        if (chosen == null && !classilyTabItem.list.isEmpty()) {
            chosen = classilyTabItem.list.get(0);
            chosen.isSelect = true;
        }
        // This is a new list object holding the same items, so later flag changes show after
        // notifyDataSetChanged.
        adapter.setList(new ArrayList<Object>(classilyTabItem.list));
        // The arrow needs both a root to drop under and something to list. setRoot repeats this
        // test, so the two calls can come in either order.
        more.setVisibility(root != null && !classilyTabItem.list.isEmpty() ? VISIBLE : GONE);
        scrollToSelected();
        final ClassilyItem first = chosen;
        // Posting delays the report until the caller's current work is done. The identity check
        // drops the report if another load has replaced the tab item in the meantime. With an
        // empty list the callback receives null.
        post(new Runnable() {
            @Override
            public void run() {
                if (ClassilyTabView.this.classilyTabItem == classilyTabItem && classilyTabItem.onItemClickCallBack != null) {
                    classilyTabItem.onItemClickCallBack.onItemClick(first);
                }
            }
        });
    }

    /** The view the all-categories grid drops down under; without one the arrow is hidden. */
    public void setRoot(View root) {
        this.root = root;
        more.setVisibility(root != null && classilyTabItem != null && !classilyTabItem.list.isEmpty() ? VISIBLE : GONE);
    }

    private void choose(ClassilyItem item) {
        if (classilyTabItem == null) {
            return;
        }
        for (ClassilyItem each : classilyTabItem.list) {
            // Compared by identity, so exactly one item is selected even when two items share an
            // id or a title.
            each.isSelect = each == item;
        }
        adapter.notifyDataSetChanged();
        scrollToSelected();
        if (classilyTabItem.onItemClickCallBack != null) {
            classilyTabItem.onItemClickCallBack.onItemClick(item);
        }
    }

    private void scrollToSelected() {
        if (classilyTabItem == null) {
            return;
        }
        for (int i = 0; i < classilyTabItem.list.size(); i++) {
            if (classilyTabItem.list.get(i).isSelect) {
                final int position = i;
                // Posted so that the strip has been laid out and has a width. With a width of 900
                // px, the selected tab's start lands 300 px from the left edge.
                recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutManager.scrollToPositionWithOffset(position, recycler.getWidth() / 3);
                    }
                });
                // Only the first selected item is scrolled to; when none is selected, nothing
                // scrolls.
                return;
            }
        }
    }

    private void showAll() {
        if (root == null || classilyTabItem == null) {
            return;
        }
        // The arrow works as a toggle: a second tap while the grid is open closes it.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        // The grid reads the live list, so the selection it shows matches the strip.
        final List<ClassilyItem> items = classilyTabItem.list;
        final float density = getResources().getDisplayMetrics().density;
        GridView grid = new GridView(getContext());
        grid.setNumColumns(4);
        // Padding is 12 dp and spacing is half that; at density 2 that is 24 px and 12 px.
        int pad = (int) (12 * density);
        grid.setPadding(pad, pad, pad, pad);
        grid.setHorizontalSpacing(pad / 2);
        grid.setVerticalSpacing(pad / 2);
        grid.setBackgroundColor(Color.WHITE);
        grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled TextView is reused, so every property is set again for each position.
                TextView name = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                ClassilyItem item = items.get(position);
                name.setText(item.title);
                name.setGravity(Gravity.CENTER);
                name.setSingleLine(true);
                name.setEllipsize(TextUtils.TruncateAt.END);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                name.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
                name.setTextColor(item.isSelect ? mainColor() : Color.parseColor("#333333"));
                name.setBackgroundColor(Color.parseColor("#F5F5F5"));
                return name;
            }
        });
        popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // Giving the window a background drawable lets outside touches dismiss it on older
        // platform versions.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // However the grid closes (a tap outside, a second arrow tap or a choice), the
                // down arrow comes back.
                more.setImageResource(R.mipmap.arrow_down);
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window closes first; the choice then goes through choose, the same path as a
                // strip tap.
                popup.dismiss();
                choose(items.get(position));
            }
        });
        more.setImageResource(R.mipmap.arrow_up);
        popup.showAsDropDown(root);
    }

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

    public interface OnItemClickCallBack {
        void onItemClick(ClassilyItem classilyItem);
    }
}
